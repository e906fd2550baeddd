package app.storage.keys;

import android.content.SharedPreferences;

import java.util.List;

import java.util.Objects;

import payments.zomato.vsckit.models.VSCInitData;
import payments.zomato.vsckit.storage.TokenizedCardData;
import payments.zomato.vsckit.storage.TokenizedCards;

import x9.auth.network.GsonProvider;

public final class TokenizedCardStore {

    public final SharedPreferences prefs;

    public static int lastSequence;

    public final VSCInitData initData;

    public static char keyOne = '\u7401';

    public static char keyTwo = (char) 52740;

    public static char keyThree = (char) 12849;

    public static char keyFour = (char) 33304;

    public static int sequence = 1;

    public static final PreferenceKeys helper = new PreferenceKeys((byte) 0);

    static {
        int next = sequence + 109;
        lastSequence = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static final class PreferenceKeys {
        public static int state;

        public static int lastState = 1;

        public PreferenceKeys() {
        }

        public PreferenceKeys(byte marker) {
        }

        /** The first char is the seed; each following char is XORed with its index times the seed. */
        public static String decodeString(String input) {
            int entry = state + 7;
            lastState = entry % 128;
            int entryParity = entry % 2;
            char[] chars = input.toCharArray();
            char seed = chars[0];
            char[] decoded = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                decoded[i - 1] = (char) (int) (chars[i] ^ i * seed ^ 0x5ec182e901f63688L);
            }
            String result = new String(decoded);
            int exit = lastState + 119;
            state = exit % 128;
            if (exit % 2 == 0) {
                return result;
            }
            throw null;
        }

        public static String readStoredJson(SharedPreferences prefs) {
            int entry = lastState + 7;
            state = entry % 128;
            if (entry % 2 == 0) {
                return prefs.getString(decodeString("\u0000\u36fc\u36e7\u36e3\u36ed\u36e6\u36e1\u36f2\u36ed\u36ec\u36d7\u36eb\u36e9\u36fa\u36ec\u36fb").intern(), null);
            }
            prefs.getString(decodeString("").intern(), null);
            throw null;
        }
    }

    public TokenizedCardStore(SharedPreferences prefs, VSCInitData initData) {
        this.prefs = prefs;
        this.initData = initData;
    }

    /** Adds the card to the list and stores the whole list as JSON. */
    public final void saveCard(TokenizedCards cards, TokenizedCardData cardData) {
        int entry = lastSequence + 9;
        sequence = entry % 128;
        int seqCheck = entry % 2;
        cards.getTokenizedCards().add(cardData);
        prefs.edit().putString(decryptKey("").intern(), GsonProvider.gson.toJson(cards)).apply();
        int exit = sequence + 33;
        lastSequence = exit % 128;
        int exitParity = exit % 2;
    }

    public static TokenizedCardData findMatchingCard(List<TokenizedCardData> cards, TokenizedCardData tokenizedCardData) {
        int entry = sequence + 17;
        lastSequence = entry % 128;
        int entryParity = entry % 2;
        for (TokenizedCardData card : cards) {
            boolean differentAlias = !Objects.equals(card.getCardAlias(), tokenizedCardData.getCardAlias());
            if (differentAlias ? false : Objects.equals(card.getCustomerId(), tokenizedCardData.getCustomerId())) {
                int exit = lastSequence + 17;
                sequence = exit % 128;
                if (exit % 2 == 0) {
                    int trap = 89 / 0;
                }
                return card;
            }
        }
        return null;
    }

    /**
     * Deciphers pairs of chars with a 16-round TEA-style block cipher; the first
     * decoded char holds the length of the result.
     */
    public static String decryptKey(String input) {
        int entry = sequence + 75;
        lastSequence = entry % 128;
        if (entry % 2 == 0) {
            char[] chars = input.toCharArray();
            char[] result = new char[chars.length];

            char delta = (char) 58224;
            char[] block = new char[2];

            for (int i = 0; i < chars.length; i += 2) {
                int step = sequence + 107;
                lastSequence = step % 128;
                int k = step % 2;

                block[0] = chars[i];
                block[1] = chars[i + 1];

                char m = keyOne;
                char n = keyTwo;
                char o = keyThree;
                char p = keyFour;
                int rounds = delta;

                for (int r = 0; r < 16; r++) {
                    block[1] = (char) (block[1] - ((block[0] + rounds) ^ ((block[0] << 4) + o) ^ ((block[0] >>> 5) + p)));
                    block[0] = (char) (block[0] - ((block[1] + rounds) ^ ((block[1] << 4) + m) ^ ((block[1] >>> 5) + n)));
                    rounds -= 40503;
                }

                result[i] = block[0];
                result[i + 1] = block[1];
            }

            int len = (int) result[0];
            return new String(result, 1, len);
        } else {
            throw null;
        }
    }

}

/*
 * Wraps the list of TokenizedCardData entries kept under the Gson key tokenized_cards. The
 * constructor first runs a block decipher over a local word array, using a copy of the shared
 * keyWords, and then stores the list, which getTokenizedCards returns. Both advance the static
 * counters scrambleOffset and scrambleIndex, which all instances share.
 */
package payments.zomato.vsckit.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import common.base.module.helper.CoroutineUtils;

import java.io.Serializable;
import java.util.List;

public final class TokenizedCards implements Serializable {
    
    @Expose
    @SerializedName("tokenized_cards")
    private final List<TokenizedCardData> tokenizedCards;

    // Counters that the accessors and the decoder update on every call.
    public static int scrambleOffset;
    public static int scrambleIndex = 1;
    public static int[] keyWords = new int[0];

    public TokenizedCards(List<TokenizedCardData> tokenizedCards) {
        int[] encoded = {};
        char[] block = new char[4];
        char[] decoded = new char[16];
        // The key is cloned, so any change decipherBlock makes to it stays on this copy and
        // keyWords is the same for later callers.
        int[] key = (int[]) keyWords.clone();
        int next = scrambleOffset + 97;
        scrambleIndex = next % 128;
        int parity = next % 2;
        // Deciphers the encoded words block by block; the resulting string is discarded.
        for (int pos = 0; pos < 8; pos += 2) {
            int step = scrambleOffset + 43;
            scrambleIndex = step % 128;
            int stepParity = step % 2;
            // Each 32-bit word is split into its high and low 16-bit halves, so two words fill the
            // four-character block.
            block[0] = (char) (encoded[pos] >> 16);
            block[1] = (char) encoded[pos];
            int pairPos = pos + 1;
            block[2] = (char) (encoded[pairPos] >> 16);
            block[3] = (char) encoded[pairPos];
            CoroutineUtils.decipherBlock(block, key, false);
            // Each pair of words writes four characters starting at pos*2; pos 2 writes slots 4 to
            // 7, so 8 words fill all 16 slots.
            int outPos = pos << 1;
            decoded[outPos] = block[0];
            decoded[outPos + 1] = block[1];
            decoded[outPos + 2] = block[2];
            decoded[outPos + 3] = block[3];
        }
        // Only the first 14 of the 16 deciphered characters form the string.
        new String(decoded, 0, 14).intern();
        this.tokenizedCards = tokenizedCards;
    }

    public final List<TokenizedCardData> getTokenizedCards() {
        // With scrambleIndex 1, following is 90, which is even, so 74 is picked and the stored
        // list reference is returned as is.
        int index = scrambleIndex;
        int next = index + 109;
        scrambleOffset = next % 128;
        int parity = next % 2;
        List<TokenizedCardData> list = this.tokenizedCards;
        int following = index + 89;
        scrambleOffset = following % 128;
        if ((following % 2 != 0 ? 62 : 74) == 74) {
            return list;
        }
        throw null;
    }
}

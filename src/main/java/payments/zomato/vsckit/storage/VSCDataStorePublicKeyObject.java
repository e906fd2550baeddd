/*
 * Stores a public key, its type and its size as strings under the Gson keys V_K001, V_K002 and
 * V_K003, which differ from the keys VSCPublicKeyObject uses for the same values. decodeKeyWords
 * deciphers pairs of words through CoroutineUtils.decipherBlock, using a copy of the shared
 * keyWords, and the constructor calls it three times before storing its arguments. The accessors
 * and the decoder advance the static counters scrambleOffset and scrambleIndex, which all
 * instances share.
 */
package payments.zomato.vsckit.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import common.base.module.helper.CoroutineUtils;

import java.io.Serializable;

public final class VSCDataStorePublicKeyObject implements Serializable {
    
    /**
     * The field names differ from the stored keys, so renaming a field is harmless, but changing a
     * SerializedName value stops matching stored data that uses the old key.
     */
    @Expose
    @SerializedName("V_K001")
    private final String publicKey;

    @Expose
    @SerializedName("V_K002")
    private final String keyType;

    @Expose
    @SerializedName("V_K003")
    private final String keySize;

    // Counters that the accessors and the decoder update on every call.
    public static int scrambleOffset;
    public static int scrambleIndex = 1;
    public static int[] keyWords = new int[0];

    public VSCDataStorePublicKeyObject(String publicKey, String keyType, String keySize) {
        // The decoded values are discarded.
        decodeKeyWords(new int[0], 9).intern();
        decodeKeyWords(new int[0], 7).intern();
        decodeKeyWords(new int[0], 7).intern();
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.keySize = keySize;
    }

    public final String getKeySize() {
        // The field is returned whatever the counters hold; scrambleIndex 1 sets scrambleOffset to
        // 88 and then scrambleIndex to 91.
        int next = scrambleIndex + 87;
        int offset = scrambleOffset = next % 128;
        int parity = next % 2;
        String value = this.keySize;
        int following = offset + 3;
        scrambleIndex = following % 128;
        int followingParity = following % 2;
        return value;
    }

    public final String getKeyType() {
        // With scrambleIndex 1, next is 102, which is even, so the type is returned after
        // scrambleOffset moves to 10.
        int index = scrambleIndex;
        int next = index + 101;
        scrambleOffset = next % 128;
        if (!(next % 2 != 0)) {
            String value = this.keyType;
            index += 9;
            scrambleOffset = index % 128;
            int parity = index % 2;
            return value;
        }
        throw null;
    }

    public final String getPublicKey() {
        // The field is returned whatever the counters hold; scrambleIndex 1 leaves scrambleOffset
        // at 34, after an intermediate value of 46.
        int index = scrambleIndex;
        int next = index + 45;
        scrambleOffset = next % 128;
        int parity = next % 2;
        String value = this.publicKey;
        int following = index + 33;
        scrambleOffset = following % 128;
        int followingParity = following % 2;
        return value;
    }

    // Deciphers pairs of encoded words into four characters each, keeping the first length characters.
    public static String decodeKeyWords(int[] encoded, int length) {
        char[] block = new char[4];
        int next = scrambleIndex + 41;
        scrambleOffset = next % 128;
        int parity = next % 2;
        // Each word yields two characters, so the buffer is twice the word count; because each
        // step also reads pos+1, encoded must hold an even number of words.
        char[] decoded = new char[encoded.length << 1];
        // The key is cloned, so any change decipherBlock makes to it stays local and keyWords is
        // the same for the next call.
        int[] key = (int[]) keyWords.clone();
        int pos = 0;
        while (pos < encoded.length) {
            int step = scrambleIndex + 27;
            scrambleOffset = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (encoded[pos] >> 16);
            block[1] = (char) encoded[pos];
            int pairPos = pos + 1;
            block[2] = (char) (encoded[pairPos] >> 16);
            block[3] = (char) encoded[pairPos];
            CoroutineUtils.decipherBlock(block, key, false);
            int outPos = pos << 1;
            decoded[outPos] = block[0];
            decoded[outPos + 1] = block[1];
            decoded[outPos + 2] = block[2];
            decoded[outPos + 3] = block[3];
            pos += 2;
        }
        // length trims the buffer and must not exceed twice the word count, or the String
        // constructor throws IndexOutOfBoundsException.
        String str = new String(decoded, 0, length);
        int last = scrambleIndex + 61;
        scrambleOffset = last % 128;
        if ((last % 2 != 0 ? '\f' : 'Y') == '\f') {
            int trap = 17 / 0;
        }
        return str;
    }
}

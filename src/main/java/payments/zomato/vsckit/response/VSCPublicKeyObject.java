/*
 * Holds a public key, its type and its size as strings mapped by Gson, alongside decodeKey, which
 * builds strings from the shared keyBytes table. The constructor calls decodeKey three times
 * before storing its arguments. Every accessor and decodeKey update the static counters
 * scrambleOffset and scrambleIndex, which all instances share. keySize is kept as a string, so a
 * caller that needs a number must parse it.
 */
package payments.zomato.vsckit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VSCPublicKeyObject implements Serializable {

    @Expose
    @SerializedName("publicKey")
    private final String publicKey;

    @Expose
    @SerializedName("keyType")
    private final String keyType;

    @Expose
    @SerializedName("keySize")
    private final String keySize;

    // Counters that the accessors and the decoder update on every call.
    public static int scrambleOffset;
    public static int scrambleIndex = 1;

    /**
     * decodeKey indexes this at offset + 1351678375, so an offset of -1351678375, as in the
     * constructor's first call, reads from index 0.
     */
    public static byte[] keyBytes = new byte[0];

    public VSCPublicKeyObject(String publicKey, String keyType, String keySize) {
        // The decoded values are discarded.
        decodeKey((short) 100, -1351678375, (byte) -58, 680578869, -105).intern();
        decodeKey((short) 11, -1351678366, (byte) 49, 680578864, -105).intern();
        decodeKey((short) -58, -1351678359, (byte) 105, 680578864, -105).intern();
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.keySize = keySize;
    }

    public final String getKeySize() {
        // Both steps start from the same saved scrambleOffset; from 0, scrambleIndex becomes 81
        // and then 43, and because 43 is odd the key size is returned.
        int offset = scrambleOffset;
        int next = offset + 81;
        scrambleIndex = next % 128;
        int parity = next % 2;
        String value = this.keySize;
        int following = offset + 43;
        scrambleIndex = following % 128;
        if (following % 2 != 0) {
            return value;
        }
        throw null;
    }

    public final String getKeyType() {
        // With scrambleIndex 1, next is 106, which is even, so the type is returned after
        // scrambleOffset becomes 106.
        int next = scrambleIndex + 105;
        scrambleOffset = next % 128;
        if (next % 2 == 0) {
            return this.keyType;
        }
        throw null;
    }

    public final String getPublicKey() {
        // With scrambleIndex 1, following is 96, which is even, so 31 is picked; since 31 is not
        // 51, the key is returned.
        int index = scrambleIndex;
        int next = index + 47;
        scrambleOffset = next % 128;
        int parity = next % 2;
        String value = this.publicKey;
        int following = index + 95;
        scrambleOffset = following % 128;
        if ((following % 2 != 0 ? 51 : 31) != 51) {
            return value;
        }
        throw null;
    }

    // Builds a string from a start character and running deltas read backwards from keyBytes.
    public static String decodeKey(short addend, int offset, byte mask, int firstChar, int lengthBase) {
        byte[] bytes = keyBytes;
        StringBuilder sb = new StringBuilder();
        // lengthBase is offset by 104, so the constructor's -105 gives -1, the value that can make
        // the length come from keyBytes.
        int length = lengthBase + 104;
        int extra = 0;
        int count = 1;
        int lengthFromTable;
        // With length -1, the parity of the advanced scrambleOffset decides whether the real
        // length is read from the table.
        if (length == -1) {
            int next = scrambleOffset + 97;
            scrambleIndex = next % 128;
            if (next % 2 != 0) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
        } else {
            int next = scrambleIndex + 7;
            scrambleOffset = next % 128;
            int parity = next % 2;
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            int next = scrambleOffset + 45;
            scrambleIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 98 / 0;
            }
            // The stored byte plus 104 is narrowed to a byte, so the length lies in -128..127, and
            // any value of 0 or less yields an empty string.
            length = (byte) (bytes[offset + 1351678375] + 104);
        }
        if (length > 0) {
            // Reading starts at the last delta and walks backwards; a length taken from the table
            // moves the start one further on, so length 5 at table index 0 reads bytes 4, 3, 2 and
            // 1 and never the length byte itself.
            int position = offset + length - 2 + 1351678375;
            if ((lengthFromTable != 0 ? '`' : 'V') == '`') {
                int next = scrambleOffset + 37;
                scrambleIndex = next % 128;
                int parity = next % 2;
                extra = 1;
            }
            int index = position + extra;
            char current = (char) (firstChar - 680578757);
            sb.append(current);
            while (count < length) {
                int next = scrambleIndex + 83;
                scrambleOffset = next % 128;
                if (next % 2 == 0) {
                    // Each later character is the previous one plus a delta: the byte plus addend,
                    // narrowed to a byte and XORed with mask, so a delta can be negative.
                    current = (char) (current + ((byte) (bytes[index] + addend) ^ mask));
                    sb.append(current);
                    count++;
                    index--;
                    continue;
                }
                throw null;
            }
        }
        return sb.toString();
    }
}

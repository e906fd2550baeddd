/*
 * Holds an auth code, a device id and a VSCPublicKeyObject as an immutable value that Gson maps to
 * the keys named in the SerializedName annotations. Every accessor and decodeString advance the
 * two static counters scrambleOffset and scrambleIndex, so calls on any instance change state seen
 * by all instances. The constructor runs decodeString three times before storing its arguments,
 * and decodeString reads the shared alphabetTable as its substitution grid.
 */
package payments.zomato.vsckit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import common.base.module.helper.CoroutineUtils;

import java.io.Serializable;

public final class AuthCodeResponseDecrypted implements Serializable {
    
    /**
     * Expose lets a Gson built with excludeFieldsWithoutExposeAnnotation include this field under
     * the JSON key authCode.
     */
    @Expose
    @SerializedName("authCode")
    private final String authCode;

    /**
     * The field name differs from its JSON key vDeviceId, so renaming the field keeps the wire
     * format, but editing the annotation changes it.
     */
    @Expose
    @SerializedName("vDeviceId")
    private final String deviceId;

    @Expose
    @SerializedName("publicKey")
    private final VSCPublicKeyObject publicKey;

    // Counters that the accessors and the decoder update on every call.
    public static int scrambleOffset;
    public static int scrambleIndex = 1;
    /**
     * decodeString reads this as a 5x5 grid laid out row by row, so every index row*5+column it
     * forms must stay below its length.
     */
    public static char[] alphabetTable = new char[0];

    public AuthCodeResponseDecrypted(String authCode, String vDeviceId, VSCPublicKeyObject publicKey) {
        // The decoded values are discarded.
        decodeString("", (byte) 100, 8).intern();
        decodeString("", (byte) 89, 8).intern();
        decodeString("", (byte) 59, 9).intern();
        this.authCode = authCode;
        this.deviceId = vDeviceId;
        this.publicKey = publicKey;
    }

    public final String getAuthCode() {
        // From scrambleOffset 0, next is 53, so scrambleIndex becomes 53 and, 53 being odd, 'F' is
        // chosen and the field branch runs; index then becomes 53+61=114, which is stored in
        // scrambleOffset and, being even, lets the value return.
        int next = scrambleOffset + 53;
        int index = next % 128;
        scrambleIndex = index;
        if ((next % 2 == 0 ? '9' : 'F') != '9') {
            String value = this.authCode;
            index += 61;
            scrambleOffset = index % 128;
            if (index % 2 == 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    public final String getDeviceId() {
        // The field is returned whatever the counters hold; for example, scrambleOffset 10 sets
        // scrambleIndex to 15 and then scrambleOffset to 18.
        int next = scrambleOffset + 5;
        int index = scrambleIndex = next % 128;
        int parity = next % 2;
        String value = this.deviceId;
        int following = index + 3;
        scrambleOffset = following % 128;
        int followingParity = following % 2;
        return value;
    }

    public final VSCPublicKeyObject getPublicKey() {
        // The field is returned whatever the counters hold; from scrambleOffset 0 this sets
        // scrambleIndex to 33 and scrambleOffset to 78.
        int next = scrambleOffset + 33;
        int index = scrambleIndex = next % 128;
        int parity = next % 2;
        VSCPublicKeyObject value = this.publicKey;
        int following = index + 45;
        scrambleOffset = following % 128;
        int followingParity = following % 2;
        return value;
    }

    // Decodes character pairs by a 5x5 digraph substitution over alphabetTable.
    public static String decodeString(String encoded, byte shift, int length) {
        char[] source = encoded.toCharArray();
        char[] table = alphabetTable;
        char[] result = new char[length];
        // With an odd length, the last character is outside every pair, so it is shifted back by
        // shift alone and length is lowered to keep it out of the pair loop.
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }
        // Positions advance two at a time and the loop stops once pos reaches the even length, so
        // length 8 handles pairs at 0, 2, 4 and 6.
        if (length > 1) {
            int pos = 0;
            while (true) {
                // Each pair moves the shared counters by 17 before it is decoded.
                int next = scrambleOffset + 17;
                int index = next % 128;
                scrambleIndex = index;
                int parity = next % 2;
                char first = source[pos];
                int pairPos = pos + 1;
                char second = source[pairPos];
                // A pair of identical characters skips the table; both characters are only shifted
                // back by shift.
                if (first == second) {
                    index += 25;
                    int offset = scrambleOffset = index % 128;
                    int offsetParity = index % 2;
                    result[pos] = (char) (first - shift);
                    result[pairPos] = (char) (second - shift);
                    int following = offset + 81;
                    scrambleIndex = following % 128;
                    int followingParity = following % 2;
                } else {
                    // Each character code maps to a grid cell; for example, code 12 is row 2,
                    // column 2.
                    int firstRow = first / 5;
                    int firstColumn = first % 5;
                    int secondRow = second / 5;
                    int secondColumn = second % 5;
                    // When the columns match, each row is passed with 5 to
                    // CoroutineUtils.progressivelyVisible, and the table is read at the returned
                    // row in the original column.
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CoroutineUtils.progressivelyVisible(firstRow, 5);
                        int shiftedSecondRow = CoroutineUtils.progressivelyVisible(secondRow, 5);
                        result[pos] = table[shiftedFirstRow * 5 + firstColumn];
                        result[pairPos] = table[shiftedSecondRow * 5 + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = CoroutineUtils.progressivelyVisible(firstColumn, 5);
                        int shiftedSecondColumn = CoroutineUtils.progressivelyVisible(secondColumn, 5);
                        result[pos] = table[firstRow * 5 + shiftedFirstColumn];
                        result[pairPos] = table[secondRow * 5 + shiftedSecondColumn];
                    } else {
                        result[pos] = table[firstRow * 5 + secondColumn];
                        result[pairPos] = table[secondRow * 5 + firstColumn];
                    }
                }
                pos += 2;
                if (pos >= length) {
                    break;
                }
            }
        }
        String decoded = new String(result);
        return decoded;
    }
}

package base.commons.helpers.coroutines;

/**
 * Stand-in for the key steps of the string-obfuscation runtime that the release build merged into
 * this holder. The callers ({@code RetrofitHolder.decryptString}, {@code SecureCipher.StringDecoder})
 * use them to recover strings that the code hides; by the house rule no working decoder is written,
 * so these steps leave the key and the block as they are and nothing hidden is recovered. The
 * callers' encoded inputs are blank in this source.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** Would advance the two rolling keys for character {@code index}; leaves them as they are. */
    public static void advanceKey(char[] keyA, char[] keyB, int index) {
    }

    /** Would decode a block of four chars with the table; leaves the block as it is. */
    public static void decodeBlock(char[] block, int[] table, boolean encrypt) {
    }
}

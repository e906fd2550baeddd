package common.base.module.helper;

/**
 * Stand-in for the steps of the string-obfuscation runtime that the release build merged into this
 * holder. The callers (the Visa single-click kit's stored key, tokenized cards and auth code
 * objects) use them to recover strings that the code hides; by the house rule no working decoder is
 * written, so the block step leaves the block as it is and the grid shift keeps the position. The
 * callers' encoded inputs are blank in this source.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** Would decipher a block of four chars with the key words; leaves the block as it is. */
    public static void decipherBlock(char[] block, int[] key, boolean encrypt) {
    }

    /** Would shift a row or column of the cipher grid of the given size; keeps the position. */
    public static int progressivelyVisible(int position, int size) {
        return position;
    }
}

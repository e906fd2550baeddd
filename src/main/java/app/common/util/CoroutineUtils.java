package app.common.util;

/**
 * Holder of a step of the string-obfuscation runtime that the release build merged here
 * ({@code JweEncryptor.decryptString} calls it). A stand-in: by the house rule no working decoder is
 * written, so the step leaves its value as it is and nothing hidden is recovered (the encoded inputs
 * are blank in this source).
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** Would map a table coordinate to the next one of the decoding square; returns it as it is. */
    public static int e(int value, int size) {
        return value;
    }
}

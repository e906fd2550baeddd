package app.util;

/**
 * Helpers that the Visa single-click kit's store ({@code VscStoreManager}) calls.
 * {@link #cryptBlock} is a stand-in for a block step of the string-obfuscation runtime that the release
 * build merged into this holder: by the house rule no working decoder is written, so it leaves the
 * block as it is and nothing hidden is recovered (the encoded inputs are blank in this source).
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** Mixes a salt into a value: their characters alternate, and the longer one's rest follows. */
    public static String mixWithSalt(String value, String salt) {
        StringBuilder mixed = new StringBuilder(value.length() + salt.length());
        int length = Math.max(value.length(), salt.length());
        for (int i = 0; i < length; i++) {
            if (i < value.length()) {
                mixed.append(value.charAt(i));
            }
            if (i < salt.length()) {
                mixed.append(salt.charAt(i));
            }
        }
        return mixed.toString();
    }

    /** Would decode a block of four chars with the key schedule; leaves the block as it is. */
    public static void cryptBlock(char[] block, int[] schedule, boolean encrypt) {
    }
}

/*
 * Keeps one shared OkHttpClient.Builder and a volatile Retrofit slot that other code sets and
 * reads through the static accessors. A string routine rebuilds text by XORing each character with
 * a rolling key, which CoroutineUtils.advanceKey advances, and with a fixed char. Each static
 * method steps the phase and segment counters, keeping them in 0..127, and the branch taken
 * depends on their parity.
 */
package x9.auth.network;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import base.commons.helpers.coroutines.CoroutineUtils;

/**
 * Holds the shared OkHttp client builder and the current API client instance.
 */
public final class RetrofitHolder {

    public static char xorKey = '\u3f43';
    public static int phase;
    public static int segment;
    /**
     * volatile, so a value stored by setRetrofit on one thread is seen by getRetrofit on another.
     */
    public static volatile Retrofit retrofit;

    public static final OkHttpClient.Builder clientBuilder;
    public static final RetrofitHolder INSTANCE;

    public RetrofitHolder() {
    }

    /**
     * Decodes an obfuscated string with a rolling key advanced by the helper for
     * every character.
     */
    public static String decryptString(String encoded, int seed0, String encodedKey, char seed1, String cipher) {
        int entry = segment + 113;
        phase = entry % 128;
        int entryParity = entry % 2;
        // The result has one char per char of cipher.
        char[] output = cipher.toCharArray();
        int check = segment + 91;
        phase = check % 128;

        if (check % 2 != 0) {
            final char[] keyChars = encodedKey.toCharArray();
            final char[] encodedChars = encoded.toCharArray();
            final char[] cloneA = keyChars.clone();
            final char[] cloneB = encodedChars.clone();
            // Only the first key char and the third encoded char are seeded, both on copies, so
            // cloneA needs at least 4 chars and cloneB at least 3.
            cloneA[0] = (char) (seed1 ^ cloneA[0]);
            cloneB[2] = (char) (cloneB[2] + seed0);
            int length = output.length;
            char[] packed = new char[length];
            int step = phase + 83;
            segment = step % 128;
            int stepParity = step % 2;
            for (int local0 = 0; local0 < length; local0++) {
                int round = phase + 39;
                segment = round % 128;
                int roundParity = round % 2;
                CoroutineUtils.advanceKey(cloneA, cloneB, local0);
                // advanceKey first updates the key for this index, then the char is XORed with the
                // key char at (index + 3) % 4 and with xorKey; the 0L and 0 terms leave the value
                // unchanged.
                packed[local0] = (char) (int) (output[local0] ^ cloneA[(local0 + 3) % 4] ^ 0L ^ 0 ^ xorKey);
            }
            return new String(packed);
        }

        encodedKey.toCharArray();
        throw null;
    }

    public static final Retrofit getRetrofit() {
        int entry = segment + 25;
        phase = entry % 128;
        if (entry % 2 != 0) {
            Retrofit value = retrofit;
            int exit = phase + 57;
            segment = exit % 128;
            if (exit % 2 == 0) {
                return value;
            }
            throw null;
        }
        throw null;
    }

    public static final void setRetrofit(Retrofit value) {
        int entry = segment + 5;
        phase = entry % 128;
        // The value is stored before the parity check, so it is set whichever branch follows.
        retrofit = value;
        if (entry % 2 != 0) {
            int exit = phase + 69;
            segment = exit % 128;
            if (exit % 2 == 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    static {
        phase = 1;
        INSTANCE = new RetrofitHolder();
        // Built once during class initialization and shared by every caller.
        clientBuilder = new OkHttpClient.Builder();
        int next = segment + 113;
        phase = next % 128;
        int parity = next % 2;
    }
}

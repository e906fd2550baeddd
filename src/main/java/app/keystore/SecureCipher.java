/*
 * Wraps a SecretKey with a Cipher from Cipher.getInstance, whose transformation name is rebuilt at
 * construction time from a slice of the static salt characters. The constructor copies the slice
 * and may run a running-difference pass driven by one flag byte per character. It then rotates the
 * slice by a bias, reverses it and subtracts a fixed delta before interning the name. The nested
 * StringDecoder unpacks two chars from each int and passes each four-char block to
 * CoroutineUtils.decodeBlock with a copy of its static table.
 */
package app.keystore;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import base.commons.helpers.coroutines.CoroutineUtils;

/**
 * Holds a SecretKey together with a Cipher whose transformation is decoded from
 * scrambled static data at runtime.
 */
public final class SecureCipher {

    /**
     * Stepped by fixed amounts and kept in 0..127 by % 128; it alternates with shadowCounter, each
     * write being derived from the other.
     */
    public static int counter = 1;

    /** Scrambled characters of the cipher transformation. */
    public static char[] salt = new char[0];

    public static final StringDecoder decoder = new StringDecoder((byte) 0);

    public static int shadowCounter;

    static {
        // With counter starting at 1, next is 122, so shadowCounter becomes 122.
        int next = counter + 121;
        shadowCounter = next % 128;
        int parity = next % 2;
    }

    public static final class StringDecoder {
        public static int round;

        public static int roundShadow = 1;

        public static int[] table = new int[0];

        public StringDecoder() {
        }

        public StringDecoder(byte marker) {
        }

        /**
         * Decodes packed ints (two chars per int) through the block helper and keeps
         * the first {@code length} chars.
         */
        public static String decode(int[] packed, int length) {
            final char[] block = new char[4];
            // Each int yields two chars, so output holds packed.length * 2 chars; the loop reads
            // packed[i] and packed[i + 1] together.
            final char[] output = new char[packed.length << 1];
            // decodeBlock works on a copy, so the static table keeps its contents between calls.
            final int[] localTable = table.clone();
            int entry = round + 43;
            roundShadow = entry % 128;
            int entryParity = entry % 2;

            for (int i = 0; i < packed.length; i += 2) {
                // The high 16 bits give the first char and the low 16 bits the second; for
                // example, 0x00410042 gives 'A' then 'B'.
                block[0] = (char) (packed[i] >> 16);
                block[1] = (char) packed[i];
                block[2] = (char) (packed[i + 1] >> 16);
                block[3] = (char) packed[i + 1];

                CoroutineUtils.decodeBlock(block, localTable, false);

                // The pair starting at int i fills output from index 2 * i, four chars per pair.
                output[i << 1] = block[0];
                output[(i << 1) + 1] = block[1];
                output[(i << 1) + 2] = block[2];
                output[(i << 1) + 3] = block[3];
            }

            // Only the first length chars are kept, which drops the rest of the last block.
            String decoded = new String(output, 0, length);
            int exit = round + 83;
            roundShadow = exit % 128;
            if (exit % 2 != 0) {
                return decoded;
            }
            throw null;
        }
    }

    /**
     * Builds the Cipher from the transformation decoded out of the static data.
     */
    public SecureCipher(SecretKey secretKey)
            throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException {
        this.key = secretKey;

        final int[] encoded = new int[0];
        final byte[] asciiBytes = "".getBytes("ISO-8859-1");

        final int encodedOffset = encoded[0];
        final int keyLength = encoded[1];
        final int delta = encoded[2];
        final int bias = encoded[3];

        // keyLength chars of salt, starting at encodedOffset, form the working copy.
        char[] working = new char[keyLength];
        System.arraycopy(salt, encodedOffset, working, 0, keyLength);

        if (asciiBytes != null) {
            char[] delta1 = new char[keyLength];
            char prevDelta = 0;
            for (int i = 0; i < keyLength; i++) {
                int step = counter + 29;
                shadowCounter = step % 128;
                // Which byte value counts as a set flag depends on the parity of counter + 29.
                boolean sign = step % 2 != 0 ? asciiBytes[i] == 0 : asciiBytes[i] == 1;
                if (sign) {
                    // The char is doubled, plus one when flagged, minus the previous result; for
                    // example, 'A' (65) flagged with a previous result of 0 gives 131.
                    delta1[i] = (char) ((working[i] << 1) + 1 - prevDelta);
                } else {
                    delta1[i] = (char) ((working[i] << 1) - prevDelta);
                }
                prevDelta = delta1[i];
            }
            working = delta1;
        }

        // Rotates left by bias, moving the first bias chars to the end; with keyLength 5 and bias
        // 2, ABCDE becomes CDEAB.
        if (bias > 0) {
            char[] tmp = new char[keyLength];
            System.arraycopy(working, 0, tmp, 0, keyLength);
            System.arraycopy(tmp, 0, working, keyLength - bias, bias);
            System.arraycopy(tmp, bias, working, 0, keyLength - bias);
        }

        int reverseStep = shadowCounter + 57;
        counter = reverseStep % 128;
        int reverseParity = reverseStep % 2;

        final char[] decodedTransform = new char[keyLength];
        // Reverses the order, so CDEAB becomes BAEDC.
        for (int i = 0; i < keyLength; i++) {
            decodedTransform[i] = working[(keyLength - i) - 1];
        }

        int offsetStep = counter + 75;
        int offsetMod = offsetStep % 128;
        shadowCounter = offsetMod;
        int offsetParity = offsetStep % 2;

        if (delta > 0) {
            offsetMod += 103;
            counter = offsetMod % 128;
            int deltaParity = offsetMod % 2;
            final int limit = keyLength;
            for (int i = 0; i < limit; i++) {
                // Lowers each char by delta; the char cast wraps values that fall below zero.
                decodedTransform[i] = (char) (decodedTransform[i] - encoded[2]);
            }
        }

        // getInstance throws NoSuchAlgorithmException or NoSuchPaddingException if no provider
        // supports the decoded name.
        cipher = Cipher.getInstance(new String(decodedTransform).intern());
    }

    public final SecretKey key;

    public final Cipher cipher;
}

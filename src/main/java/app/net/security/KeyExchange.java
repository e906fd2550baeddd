/*
 * Holds a Diffie-Hellman style key pair over a fixed prime and generator, and decrypts AES data
 * with a key derived from a shared secret string. Each instance picks a random private exponent
 * and sets its public value to GENERATOR^private mod PRIME. decryptAes is static and needs no
 * instance. It expects Base64 text whose first 16 bytes are the CBC IV, hashes the secret with
 * SHA-256 into a 256-bit AES key, and returns the trimmed plaintext.
 */
package app.net.security;

import android.util.Base64;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class KeyExchange {
    public static final byte[] MODULUS_BYTES = {
            -12, -120, -3, 88, 78, 73, -37, -51, 32, -76, -99,
            -28, -111, 7, 54, 107, 51, 108, 56, 13, 69,
            29, 15, 124, -120, -77, 28, 124, 91, 45, -114,
            -10, -13, -55, 35, -64, 67, -16, -91, 91,
            24, -115, -114, -69, 85, -116, -72, 93, 56,
            -45, 52, -3, 124, 23, 87, 67, -93, 29, 24,
            108, -34, 51, 33, 44, -75, 42, -1, 60, -31,
            -79, 41, 64, 24, 17, -115, 124, -124, -89, 10,
            114, -42, -122, -60, 3, 25, -56, 7, 41, 122,
            -54, -107, 12, -39, -106, -97, -85, -48, 10,
            80, -101, 2, 70, -45, 8, 61, 102, -92, 93, 65,
            -97, -100, 124, -67, -119, 75, 34, 25, 38, -70,
            -85, -94, 94, -61, 85, -23, 47, 120, -57
    };

    private static BigInteger MODULUS_BI = new BigInteger(1, MODULUS_BYTES);
    private static BigInteger EXPONENT = BigInteger.valueOf(2);
    public static BigInteger PRIME = new BigInteger("987643213611231301");
    public static BigInteger GENERATOR = new BigInteger("2");


    public BigInteger publicKey;

    public static KeyExchange instance;
    public BigInteger privateKey;
    public static boolean initialized = false;

    public KeyExchange() {
        SecureRandom rand = new SecureRandom();
        // nextInt(495000) gives 0 to 494999, so expo lies between 5000 and 499999 inclusive.
        int expo = rand.nextInt(500000 - 5000) + 5000;

        this.privateKey = BigInteger.valueOf(expo);
        this.publicKey = generatePublicKey();
    }

    private BigInteger generatePublicKey() {
        // The result is 2^privateKey reduced mod PRIME, so it is always below PRIME.
        return GENERATOR.modPow(privateKey, PRIME);
    }

    public static String decryptAes(String encryptedDataBase64, String sharedSecret)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        byte[] encryptedBytes = Base64.decode(encryptedDataBase64, Base64.DEFAULT);
        // The decoded bytes are the IV (bytes 0–15) followed by ciphertext; decoded input shorter
        // than 16 bytes makes copyOfRange throw.
        byte[] dataBytes = Arrays.copyOfRange(encryptedBytes, 16, encryptedBytes.length);
        byte[] iv = Arrays.copyOf(encryptedBytes, 16);

        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] sharedSecretHash = sha256.digest(sharedSecret.getBytes());
        SecretKeySpec secretKey = new SecretKeySpec(sharedSecretHash, "AES");

        // With NoPadding the ciphertext length must be a multiple of 16, or doFinal throws
        // IllegalBlockSizeException; any fill bytes in the last block stay in the output.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));

        byte[] decryptedDataBytes = cipher.doFinal(dataBytes);
        String decryptedDataString = new String(decryptedDataBytes);
        // trim() removes leading and trailing characters at or below U+0020, which strips space or
        // zero fill from the final block.
        decryptedDataString = decryptedDataString.trim();

        return decryptedDataString;
    }
}

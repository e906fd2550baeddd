/*
 * Encrypts byte arrays and streams with a Cipher fetched by reflection from AkaCryptoHandler's
 * getCipher, called with argument 1. Each public method builds a fresh handler and cipher per
 * call. When that lookup fails, encrypt returns the Base64 of zero bytes, encryptContent returns
 * an empty array, and getEncryptedInputStream throws.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.util.Base64;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class SecureWriter {
    private final Context mContext;

    public SecureWriter(Context ctx) {
        mContext = ctx;

    }


    /**
     * Any reflection, construction or invocation failure is printed and turns into a null return
     * instead of an exception.
     */
    private Cipher getEncryptCipher(Context ctx) {
        Cipher encryptCipher = null;


        try {
            Class<?> aklass = Class.forName("com.akamai.android.sdk.net.AkaCryptoHandler");
            Constructor<?> akeyImporterconstructor = aklass.getDeclaredConstructor(Context.class);

            akeyImporterconstructor.setAccessible(true);
            Object abc = akeyImporterconstructor.newInstance(ctx);
            Method amyMethod = aklass.getDeclaredMethod("getCipher",int.class);
            amyMethod.setAccessible(true);
            encryptCipher =  (Cipher) amyMethod.invoke(abc,1);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return encryptCipher;
    }

    public String encrypt(final byte[] plainText) throws Exception {
        Cipher cipher = getEncryptCipher(mContext);
        final byte[] cipherText = cipher != null ? cipher.doFinal(plainText) : new byte[0];
        // NO_WRAP keeps the output free of line breaks, so it can be used directly as a
        // SharedPreferences key or value.
        return Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    public byte[] encryptContent(final byte[] plainText) throws Exception {
        Cipher cipher = getEncryptCipher(mContext);

        if (cipher != null) {
            return cipher.doFinal(plainText);
        } else {
            return new byte[0];
        }
    }

    public InputStream getEncryptedInputStream(InputStream is) throws Exception {
        Cipher cipher = getEncryptCipher(mContext);

        if (cipher == null) {
            throw new Exception("No cipher to encrypt...Skip");
        }

        // Encryption happens as the caller reads; closing this stream also closes the wrapped one.
        CipherInputStream cipherInputStream = new CipherInputStream(is, cipher);

        return cipherInputStream;
    }

}

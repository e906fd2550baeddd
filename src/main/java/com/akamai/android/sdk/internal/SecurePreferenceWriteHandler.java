/*
 * Writes preferences into the SDK's SharedPreferences with both key and value encrypted by
 * SecureWriter and Base64-encoded. Before encryption, values are wrapped between two random
 * numbers. Keys are encrypted without that wrapping.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import java.util.Random;

public class SecurePreferenceWriteHandler {
    private final SharedPreferences mSharedPreferences;
    private final SecureWriter mWriter;

    public SecurePreferenceWriteHandler(Context context) {
        mSharedPreferences = AnaUtils.getSDKSharedPreferences(context);
        mWriter = new SecureWriter(context);
    }

    public void putBoolean(String preferenceKey, boolean preferenceValue) throws Exception {
        // The boolean is cached in VocAccelerator before its encrypted string copy is written.
        VocAccelerator.getInstance().putSecurePreferenceBooleanToCache(preferenceKey, preferenceValue);
        putString(preferenceKey, Boolean.toString(preferenceValue));
    }

    public void putString(String preferenceKey, String preferenceValue) throws Exception {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Example: "true" with pre 17 and post 4 becomes "17&true&4"; the value sits between the
        // first and the last '&', even if it contains '&' itself.
        preferenceValue = saltedValue(preferenceValue);
        editor.putString(mWriter.encrypt(preferenceKey.getBytes()), mWriter.encrypt(preferenceValue.getBytes()));
        // apply writes to disk asynchronously, so encryption errors are thrown here but disk write
        // failures are not reported.
        editor.apply();
    }

    private String saltedValue(String value) {
        Random rand = new Random();
        // saltCount lies in 1..Integer.MAX_VALUE without overflow, so nextInt never gets a zero
        // bound; pre and post each fall in 0..saltCount-1.
        int saltCount = rand.nextInt(Integer.MAX_VALUE) + 1;
        int pre = rand.nextInt(saltCount);
        int post = rand.nextInt(saltCount);

        return pre + "&" + value + "&" + post;
    }

    public void remove(final String preferenceKey) {
        // Any exception, including one from encrypting the key, is ignored and the entry is left
        // unchanged.
        try {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.remove(mWriter.encrypt(preferenceKey.getBytes()));
            editor.apply();
        } catch (Exception e) {
            //do nothing
        }

    }
}

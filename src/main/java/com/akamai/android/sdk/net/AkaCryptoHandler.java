/*
 * Builds AES/CBC ciphers from a key kept in the SDK shared preferences under "skey", creating one
 * the first time an encrypting cipher is requested. The stored value is the raw key XORed with 16
 * device-derived bytes built from ANDROID_ID, the package name and a fixed suffix, and the same
 * bytes also serve as the IV. When the "ks_in_use" flag is set, the stored value is instead
 * RSA-encrypted under an Android KeyStore entry. getKey and storeKey decrypt it, store the result
 * in the plain layout and delete the entry. If that fails, the stored key is wiped. These moves
 * run under the static sLock, which is shared across all instances.
 */
package com.akamai.android.sdk.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.internal.AnaFeedController;
import com.akamai.android.sdk.util.AnaUtils;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AkaCryptoHandler {
    private static final String LOG_TAG = "AKC";
    private final Context mContext;
    private final int SHARED_KEY_SZ_BYTES = 16;
    private static final Object sLock = new Object();

    public AkaCryptoHandler(Context context) {
        mContext = context;
    }

    /**
     * Any mode other than encrypt or decrypt throws. Returns null when decrypting with no stored
     * key, or when cipher setup throws, in which case the exception is only printed.
     */
    public Cipher getCipher(int mode) {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new UnsupportedOperationException("Only mode ENCRYPT and DECRYPT supported");
        }

        Cipher cipher = null;
        byte[] aesKey = getKey();
        // Only encryption creates a key; in decrypt mode a missing key means there is nothing to
        // recover.
        if (aesKey == null && mode == Cipher.ENCRYPT_MODE) {
            storeKey();
            // storeKey commits with apply(), which updates the in-memory preferences at once, so
            // this re-read sees the new key.
            aesKey = getKey();
        }
        if (aesKey != null) {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                // The IV is the same device-derived 16 bytes on every call, so a decrypting cipher
                // lines up with an encrypting one made on the same device and package.
                byte[] initVector = generateSalt();
                IvParameterSpec paramSpec = new IvParameterSpec(initVector);
                cipher.init(mode, secretKeySpec, paramSpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cipher;
    }

    /**
     * Returns the stored value XORed with the salt, or null when nothing is stored or the KeyStore
     * path fails.
     */
    private byte[] getKey() {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
        String encodedKey = prefs.getString("skey", null);
        if (TextUtils.isEmpty(encodedKey)) {
            return null;
        }

        // Checking the flag and migrating under the static lock keeps this from interleaving with
        // storeKey in any instance.
        synchronized (sLock) {
            if (isUsingRSAKeys()) {
                byte[] aesKey = Base64.decode(encodedKey.getBytes(), Base64.NO_WRAP);
                PrivateKey key = getRSAPrivateKey();
                try {
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    byte[] unencKey = cipher.doFinal(aesKey);
                    deleteRSAKeyAndStoreSaltedKey(unencKey);
                    return saltedKey(unencKey, generateSalt());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Clear existing keys");
                    // Wipes skey and the flag, deletes the entry and clears HTTPS web content on a
                    // background thread. A later encrypting getCipher then creates a fresh key.
                    removeRSAKeys(true);
                    return null;
                }
            }
        }
        // Read again because the migration above, or one in storeKey, may have replaced skey.
        encodedKey = prefs.getString("skey", null);
        if (TextUtils.isEmpty(encodedKey)) {
            return null;
        } else {
            byte[] aesKey = Base64.decode(encodedKey.getBytes(), Base64.NO_WRAP);
            return saltedKey(aesKey, generateSalt());
        }
    }

    /**
     * Creates and stores a key when none exists; otherwise migrates a KeyStore-protected key if
     * the flag says so, and does nothing in any other case.
     */
    public void storeKey() {
        synchronized (sLock) {
            SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
            String aesVal = prefs.getString("skey", null);
            if (TextUtils.isEmpty(aesVal)) {
                byte[] aesKey = generateKey();
                // XORing twice restores the input, e.g. key byte 0x3C ^ salt 0x5A = 0x66 and 0x66
                // ^ 0x5A = 0x3C, which is how getKey undoes this. If generateKey failed, this is
                // null and nothing is stored.
                byte[] saltedKey = saltedKey(aesKey, generateSalt());
                if (saltedKey != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("skey", Base64.encodeToString(saltedKey, Base64.NO_WRAP));
                    editor.apply();
                }
            } else if (isUsingRSAKeys()) {
                byte[] aesKey = Base64.decode(aesVal.getBytes(), Base64.NO_WRAP);
                PrivateKey key = getRSAPrivateKey();
                try {
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    byte[] unencKey = cipher.doFinal(aesKey);
                    deleteRSAKeyAndStoreSaltedKey(unencKey);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Clear existing keys");
                    removeRSAKeys(true);
                }
            }
        }
    }

    /**
     * The preferences are rewritten and the flag cleared before the entry is deleted, so a failed
     * delete still leaves the plain layout in place.
     */
    private void deleteRSAKeyAndStoreSaltedKey(byte[] unencKey) {
        SharedPreferences sdkSharePrefs = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor editor = sdkSharePrefs.edit();
        editor.putString("skey", Base64.encodeToString(unencKey, Base64.NO_WRAP));
        editor.putBoolean("ks_in_use", false);
        editor.apply();

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("aK@mA!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] saltedKey(byte[] aesKey, byte[] initVec) {
        if (aesKey != null && initVec != null) {
            // Output is fixed at 16 bytes to match the 128-bit key and the salt length.
            byte[] unencKey = new byte[16];
            for (int i = 0; i < aesKey.length; i++) {
                unencKey[i] = (byte) (aesKey[i] ^ initVec[i]);
            }
            return unencKey;
        }
        return null;
    }

    /**
     * Null when the alias is absent or the KeyStore cannot be loaded.
     */
    private PrivateKey getRSAPrivateKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("aK@mA!")) {
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("aK@mA!", null);
                return entry.getPrivateKey();
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": Unable to get private key.");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the flag is set and the KeyStore still holds the alias. If the flag is set
     * but the entry is gone, the stored key is wiped, since it can no longer be decrypted.
     */
    private boolean isUsingRSAKeys() {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
        if (prefs.getBoolean("ks_in_use", false)) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                boolean containsKey = keyStore.containsAlias("aK@mA!");
                if (!containsKey) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": KS purged...clear existing keys");
                    removeRSAKeys(true);
                }
                return containsKey;
            } catch (Exception e) {
                e.printStackTrace();
                // A KeyStore error reports false but leaves the flag and skey untouched.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * With deleteEncKey false only the flag and the KeyStore entry are cleared. Every caller shown
     * passes true.
     */
    private void removeRSAKeys(boolean deleteEncKey) {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ks_in_use", false);
        if (deleteEncKey) {
            editor.remove("skey");
            // Runs on its own thread, so the caller, which may hold sLock, does not wait for the
            // clear.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AnaFeedController.clearHttpsWebContent(mContext);
                }
            }).start();
        }
        editor.apply();

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("aK@mA!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the default-charset bytes of the 16-char string, keeping at most 16. Characters that
     * encode to several bytes push later ones past the cut, and a shorter encoding leaves trailing
     * zeros.
     */
    private byte[] generateSalt() {
        String uniqueID = generateUniqueString();
        byte[] salt = new byte[SHARED_KEY_SZ_BYTES];
        byte[] ans = uniqueID.getBytes();
        System.arraycopy(ans, 0, salt, 0, ans.length < SHARED_KEY_SZ_BYTES ? ans.length : SHARED_KEY_SZ_BYTES);
        return salt;
    }

    /**
     * 128-bit AES key from a SHA1PRNG-seeded generator; null if either algorithm is unavailable.
     */
    private byte[] generateKey() {
        try {
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128, sr);
            Key key = keyGen.generateKey();
            return key.getEncoded();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes the first 16 chars of the concatenation, and the 16-char suffix guarantees that many
     * even if the ID is short. A null ID concatenates as "null". Chars at odd positions have their
     * two bytes swapped, e.g. 'a' (0x0061) becomes 0x6100.
     */
    @SuppressLint("HardwareIds")
    private String generateUniqueString() {
        char[] buffID = new char[SHARED_KEY_SZ_BYTES];
        String uniqueID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + mContext.getPackageName() + "1@2#3$4%s@t3lL1T";
        for (int i = 0; i < SHARED_KEY_SZ_BYTES; i++) {
            char ch = uniqueID.charAt(i);
            if ((i & 1) == 0) {
                buffID[i] = ch;
            } else {
                ch = Character.reverseBytes(ch);
                buffID[i] = ch;
            }
        }
        return new String(buffID);
    }
}

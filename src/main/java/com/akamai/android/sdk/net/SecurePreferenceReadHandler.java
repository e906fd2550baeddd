/*
 * Reads SDK shared preferences whose keys and values are stored encrypted. A key is encrypted with
 * AkaCryptoHandler's cipher and Base64-encoded to find the stored entry. A stored value is
 * Base64-decoded, decrypted and stripped of its salt. Lookup works only if encrypting the same key
 * yields the same text each time.
 */
package com.akamai.android.sdk.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.akamai.android.sdk.util.AnaUtils;

import javax.crypto.Cipher;

/**
 * This class is used to read encrypted values from the SDK shared preferences
 */
public final class SecurePreferenceReadHandler {

  private final SharedPreferences mSharedPreferences;
  private final AkaCryptoHandler mCryptoHandler;

  public SecurePreferenceReadHandler(Context context) {
    mSharedPreferences = AnaUtils.getSDKSharedPreferences(context);
    mCryptoHandler = new AkaCryptoHandler(context.getApplicationContext());
  }

  private String decrypt(String encryptedValue) throws Exception {
    byte[] textWithoutBase64 = Base64.decode(encryptedValue.getBytes(), Base64.NO_WRAP);
    Cipher cipher = mCryptoHandler.getCipher(Cipher.DECRYPT_MODE);
    byte[] byteToCompare = cipher.doFinal(textWithoutBase64);
    return new String(byteToCompare);
  }

  private String encrypt(byte[] key) throws Exception {
    Cipher cipher = mCryptoHandler.getCipher(Cipher.ENCRYPT_MODE);
    byte[] cipherText = cipher.doFinal(key);
    return Base64.encodeToString(cipherText, Base64.NO_WRAP);
  }

  /**
   * The decrypted value has the form salt&value, and only the second '&'-separated piece is
   * returned. For example, "x1&true" gives "true" and "a&b&c" gives "b". A value with no '&'
   * throws ArrayIndexOutOfBoundsException.
   */
  private String stripSalt(String saltedString) {
    return saltedString.split("&")[1];
  }

  /** same as {@link SharedPreferences#contains(String)} */
  public boolean containsKey(String key) throws Exception {
    String secureKey = encrypt(key.getBytes());
    return mSharedPreferences.contains(secureKey);
  }

  /** same as {@link #getString(String, String)} with default value */
  public boolean getBoolean(String key, boolean defaultValue) throws Exception {
    // The default is passed as "true" or "false". parseBoolean gives true only for "true" in any
    // case, and false for anything else.
    return Boolean.parseBoolean(getString(key, Boolean.toString(defaultValue)));
  }

  /** same as {@link SharedPreferences#getString(String, String)} */
  public String getString(String key, String value) throws Exception {
    String secureKey = encrypt(key.getBytes());
    String secureValue = mSharedPreferences.getString(secureKey, value);
    // A missing key returns the caller's default unchanged, without decrypting it. Only a stored
    // value is decrypted and stripped.
    if (!secureValue.equals(value)) {
      secureValue = stripSalt(decrypt(secureValue));
    }
    return secureValue;
  }
}

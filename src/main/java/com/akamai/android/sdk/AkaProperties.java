package com.akamai.android.sdk;

import android.content.Context;

import com.akamai.android.sdk.util.VocUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * This Properties class parse the sdk.properties file and set the properties.
 */
@Deprecated
public class AkaProperties extends Properties {


    public static final String KEY_PERFORM_CACHE_FILL = "performCacheFill";
    public static final String KEY_CLEAR_CACHE = "clearCache";
    public static final String KEY_LOG_CONFIG = "logConfig";
    public static final String KEY_LOG_CONTENT = "logContent";
    public static final String KEY_SET_LEVEL_DEBUG = "setLogLevelDebug";
    public static final String KEY_SIGN_OUT = "signOut";
    public static final String KEY_PRINT_TOKENS = "printTokens";
    /**
     * The sdk.properties file resides in the app's data path
     */
    public static final String propertiesFile = "sdk.properties";
    /**
     * Eagerly built singleton; loaded values persist across calls.
     */
    private static final AkaProperties sInstance = new AkaProperties();

    private AkaProperties() {
    }


    public static AkaProperties getInstance() {
        return sInstance;
    }


    /**
     * A missing key yields the default; any value other than a case-insensitive "true" gives
     * false.
     */
    public boolean getProperty(String key, boolean defaultValue) {
        boolean isBoolVal;
        try {
            final String val = getProperty(key, String.valueOf(defaultValue));
            isBoolVal = Boolean.parseBoolean(val);
        } catch (final Exception ex) {
            isBoolVal = defaultValue;
        }
        return isBoolVal;
    }


    /**
     * Load the property file from data folder.
     *
     * @param context application context
     * @return true if it gets success
     */
    public boolean loadProperties(Context context) {
        // A missing file or any read error returns false with no logging; parsed entries merge
        // into existing ones.
        boolean gotProperties = false;
        try {
            String propPath = VocUtils.getDataPath(context) + propertiesFile;
            File propFile = new File(propPath);
            if (propFile.exists()) {
                InputStream is = new FileInputStream(propFile);
                try {
                    InputStreamReader isReader = new InputStreamReader(is, "UTF-8");
                    this.load(isReader);
                } finally {
                    // Only the stream is closed; it is closed whether or not load succeeds.
                    is.close();
                }
                gotProperties = true;
            }
        } catch (final Exception ex) {
        }

        return gotProperties;
    }


}

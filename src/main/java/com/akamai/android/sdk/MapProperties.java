/*
 * Holds SDK switches read from an sdk.properties file in the SDK data directory, in one shared
 * Properties object. Lookups return their defaults until loadProperties succeeds, and also when
 * the file is missing or cannot be read. The key constants name boolean switches read through the
 * boolean getProperty.
 */
package com.akamai.android.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.util.VocUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

@Keep
@PublicApi
public class MapProperties extends Properties
{
  private static final String propertiesFile = "sdk.properties";
  /**
   * Created eagerly, and the constructor is private, so getInstance always returns this one
   * object. Properties.load adds to existing entries without clearing them, so loading again
   * overwrites matching keys and keeps the rest.
   */
  private static final MapProperties mapProperties = new MapProperties();
  public static final String KEY_LOG_CONFIG = "logConfig";
  public static final String KEY_LOG_CONTENT = "logContent";
  public static final String KEY_SET_LEVEL_DEBUG = "setLogLevelDebug";
  public static final String KEY_PERFORM_CACHE_FILL = "performCacheFill";
  public static final String KEY_CLEAR_CACHE = "clearCache";
  public static final String KEY_SIGN_OUT = "signOut";

  private MapProperties()
  {
    super();
  }

  @Keep
  @PublicApi
  public static MapProperties getInstance()
  {
    return mapProperties;
  }

  @Keep
  @PublicApi
  public boolean getProperty(String key, boolean defaultValue)
  {
    boolean value = defaultValue;
    try
    {
      // Falls back to the text of defaultValue when the key is absent. Boolean.parseBoolean is
      // true only for "true" in any case, so a stored "yes" or "1" gives false even when
      // defaultValue is true.
      value = Boolean.parseBoolean(getProperty(key, String.valueOf(defaultValue)));
    }
    catch(Exception e)
    {
      value = defaultValue;
    }
    return value;
  }

  @Keep
  @PublicApi
  public boolean loadProperties(Context context)
  {
    boolean status = false;
    try
    {
      // The file name is appended to the data path with no separator added.
      String filePath = VocUtils.getDataPath(context) + propertiesFile;
      File file = new File(filePath);

      if (!file.exists())
      {
        return status;
      }

      InputStream is = new FileInputStream( file );
      try
      {
        InputStreamReader isr = new InputStreamReader( is, "UTF-8" );
        load(isr);
      }
      finally
      {
        // Always closed; if load throws, the exception is swallowed and false is returned.
        is.close();
      }
      // Reached only after load and close both succeed; any exception, including one from close,
      // returns false.
      status = true;
    }
    catch (Exception e)
    {
      status = false;
    }

    return status;
  }
}

/*
 * Wraps an org.json JSONObject with typed getters that return a caller-supplied default when a key
 * is absent or holds JSON null. Every getter except getString catches any failure, logs it and
 * falls back to the default. getString declares JSONException and has no catch. With a null
 * wrapped object, the other getters log and return the default, while getString throws
 * NullPointerException.
 */
package com.akamai.android.sdk.internal;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AkaJsonObject{
	private final static String LOG_TAG = "AkaJsonObject";

	private final JSONObject mJsonObject;
	
	public AkaJsonObject( JSONObject object ) {
		mJsonObject = object;
	}
	
	public boolean getBoolean(String key, boolean defaultVal ) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				Object value = mJsonObject.get(key);
				if(value != null && value instanceof String){
					// A string value is trimmed and read with Boolean.valueOf, so " TRUE " yields
					// true, and any other text yields false rather than the default.
					return Boolean.valueOf(value.toString().trim()).booleanValue();
				}else{
					return mJsonObject.getBoolean( key );
				}
			}
		} catch (Exception e) {
			Log.e( LOG_TAG, "Exception parsing json for getBoolean() " + e );
		}
		return defaultVal;
	}

	public double getDouble( String key, double defaultVal ) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				return mJsonObject.getDouble( key );
			}
		} catch (Exception e) { 
			Log.e( LOG_TAG, "Exception parsing json for getDouble() " + e );
		}
		return defaultVal;
	}

	public int getInt( String key, int defaultVal ) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				// org.json coerces numbers and numeric strings here, so "12" gives 12 and 3.7
				// gives 3; non-numeric text throws and returns the default.
				return mJsonObject.getInt( key );
			}
		} catch (Exception e) { 
			Log.e( LOG_TAG, "Exception parsing json for getInt() " + e );
		}
		return defaultVal;
	}

	public JSONArray getJsonArray( String key, JSONArray defaultVal ) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				Object value = mJsonObject.get(key);
				// An empty array counts as missing: [] returns defaultVal, as does a value of any
				// other type.
				if(value != null && value instanceof JSONArray  && ((JSONArray)value).length() > 0){
					return (JSONArray) value;
				}else{
					return defaultVal; 
				}
			}
		} catch (Exception e) { 
			Log.e( LOG_TAG, "Exception parsing json for getJsonArray() " + e );
		}
		return defaultVal;
	}

	public JSONObject getJsonObject( String key, JSONObject defaultVal ) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				// A value that is not a JSONObject raises ClassCastException, which the catch
				// turns into defaultVal.
				return (JSONObject)mJsonObject.get( key );
			}
		} catch (Exception e) { 
			Log.e( LOG_TAG, "Exception parsing json for getObject() " + e );
		}
		return defaultVal;
	}

	public long getLong(String key, long defaultVal) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				return mJsonObject.getLong( key );
			}
		} catch (Exception e) {
			Log.e( LOG_TAG, "Exception parsing json for getLong() " + e.fillInStackTrace() );
		}
		return defaultVal;
	}

	public Object getObject( String key, Object defaultVal ) {
		try {
			if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
				return mJsonObject.get( key );
			}
		} catch (Exception e) { 
			Log.e( LOG_TAG, "Exception parsing json for getObject() " + e );
		}
		return defaultVal;
	}

	public String getString( String key, String defaultVal ) throws JSONException {
		if (mJsonObject.has(key) && !mJsonObject.isNull(key)) {
			// Non-string values are returned as their text, so the number 5 comes back as "5".
			return mJsonObject.getString( key );
		}
		return defaultVal;
	}
}

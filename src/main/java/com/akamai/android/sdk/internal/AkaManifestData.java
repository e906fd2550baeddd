/*
 * Parses a JSON manifest string into one segment's settings: segment id, license key, type,
 * network mode, priority, a hostname-to-download-hostname map, a url-to-timestamp map, and
 * modified/created timestamps. All parsing runs once in the constructor, which hands each JSON
 * part to a private helper that builds one field; getters then expose the results. Null or empty
 * input leaves every default: null strings, empty maps, network selection 0 and priority
 * Integer.MAX_VALUE. A JSON or number error stops parsing at that step, so fields set earlier keep
 * their parsed values and later ones keep defaults.
 */
package com.akamai.android.sdk.internal;

import android.text.TextUtils;

import com.akamai.android.sdk.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AkaManifestData {
    private String mSegmentId = null;
    private String mLicenseKey = null;
    private String mSegmentType = null;
    private Map<String, String> mUrls = new HashMap<>(); //url, timestamp
    private Map<String, String> mDlHostnameMapping = new HashMap<>(); /* hostname, downloadHostname */
    private int mNetworkSelection = 0;
    /**
     * The constructor passes this value's decimal string as the fallback when reading priority.
     */
    private int mPriority = Integer.MAX_VALUE;
    private String mModified;
    private String mCreated;

    private static final String SEGMENT_ID = "segment_id";
    private static final String LICENSE_KEY = "license_key";
    private static final String SEGMENT_TYPE = "segment_type";
    private static final String NETWORK_SELECTION = "network_selection";
    private static final String PRIORITY = "priority";
    private static final String DL_HOST_MAPPING = "download_host_mapping";
    private static final String URL = "url";
    private static final String URLS = "urls";
    private static final String DL_HOSTNAME = "download_hostname";
    private static final String ORIG_HOSTNAME = "url_hostname";
    private static final String TIMESTAMPS = "timestamps";
    private static final String TIMESTAMP = "timestamp";
    private static final String MODIFIED = "modified";
    private static final String CREATED = "created";

    public AkaManifestData(String data)
    {
        try
        {
            if(!TextUtils.isEmpty(data))
            {
                // A malformed string makes the JSONObject constructor throw, which the catch below
                // logs, leaving every field at its default.
                AkaJsonObject root = new AkaJsonObject(new JSONObject(data));
                mSegmentId = root.getString(SEGMENT_ID , "");
                mLicenseKey = root.getString(LICENSE_KEY , "");
                mSegmentType = root.getString(SEGMENT_TYPE , "");
                mNetworkSelection = createNetworkSelection(root.getString(NETWORK_SELECTION, null));
                // A value such as "5" yields 5, but text like "high" throws NumberFormatException,
                // so the mappings, urls and timestamps below are never read.
                mPriority = Integer.parseInt(root.getString(PRIORITY , String.valueOf(mPriority)));
                mDlHostnameMapping = getConvertedDlMappings(root.getJsonArray(DL_HOST_MAPPING ,new JSONArray()));
                mUrls = getUrls(root.getJsonArray(URLS , new JSONArray()));
                addTimestamp(root.getJsonObject(TIMESTAMPS , null));
            }

        } catch (JSONException | NumberFormatException e)
        {
            Logger.d("AkaSdkLogger-map" , "AkaManifestData: exception " , e);
        }
    }

    /**
     * The timestamps object is optional, so a null object just returns and leaves both timestamps
     * null.
     */
    private void addTimestamp(JSONObject timestampObj) {
        if (timestampObj == null) {
            return;
        }
        AkaJsonObject timestamps = new AkaJsonObject(timestampObj);
        try {
            mModified = timestamps.getString(MODIFIED , "");
            mCreated = timestamps.getString(CREATED , "");

        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("AkaSdkLogger-map" , "AkaManifestData - addTimestamp: exception " , e);
        }
    }

    /**
     * The match is exact and case-sensitive: "WIFI_AND_CELLULAR" gives 2, "WIFI_ONLY" gives 1, and
     * null, empty, "wifi_only" or any other text gives 0.
     */
    private int createNetworkSelection(String networkSelection)
    {
        if(TextUtils.isEmpty(networkSelection))
        {
            return 0;
        }
        switch (networkSelection)
        {
            case "WIFI_AND_CELLULAR" : return 2;
            case "WIFI_ONLY" : return 1;
            default:  return 0;
        }
    }
    /**
     * An entry is kept only when both hostnames are non-empty. A repeated url_hostname overwrites
     * the earlier entry. An element that is not an object throws only for its own index, which is
     * logged before the loop moves on.
     */
    private Map<String, String> getConvertedDlMappings(JSONArray dlHostMapping) {
        Map<String, String> map = new HashMap<>();
        for(int i = 0; i < dlHostMapping.length() ; i++)
        {
            try {
                AkaJsonObject hostMapObj = new AkaJsonObject(dlHostMapping.getJSONObject(i));
                String hostname ;
                String downloadHostname ;

                hostname = hostMapObj.getString(ORIG_HOSTNAME, "");
                downloadHostname = hostMapObj.getString(DL_HOSTNAME, "");

                if(!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(downloadHostname))
                {
                    map.put(hostname , downloadHostname);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e("AkaSdkLogger-map" , "AkaManifestData - getConvertedDlMappings: exception " , e);
            }
        }
        return map;
    }

    /**
     * An entry is kept only when its url is non-empty. An empty timestamp is still stored, since
     * only null is rejected. A repeated url keeps the last timestamp.
     */
    private Map<String, String> getUrls(JSONArray urlArray) {
        Map<String, String> map = new HashMap<>();
        for(int i = 0; i < urlArray.length() ; i++)
        {
            try {
                AkaJsonObject urlObj = new AkaJsonObject(urlArray.getJSONObject(i));
                String url = urlObj.getString(URL, "");
                String timestamp = urlObj.getString(TIMESTAMP, "");
                if(url != null && !url.isEmpty() && timestamp != null)
                {
                    map.put(url , timestamp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e("AkaSdkLogger-map" , "AkaManifestData - getUrls: exception " , e);
            }
        }
        return map;
    }

    public String getSegmentId() {
        return mSegmentId;
    }

    public String getLicenseKey() {
        return mLicenseKey;
    }

    public String getSegmentType() {
        return mSegmentType;
    }

    public int getNetworkSelection() {
        return mNetworkSelection;
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * The internal map itself is returned, so changes a caller makes to it change this object's
     * state.
     */
    public Map<String, String> getDlHostnameMappings() {
        return mDlHostnameMapping;
    }

    public Map<String, String> getUrls() {
        return mUrls;
    }

    public String getModified() {
        return mModified;
    }

    public String getCreated() {
        return mCreated;
    }
}

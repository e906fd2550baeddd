package com.akamai.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.model.AkaEvictionStrategy;
import com.akamai.android.sdk.util.AnaUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

@Keep
@PublicApi
public class MapConfigBuilder {

    public final Context mContext;

    public MapConfigBuilder(Context context) {
        // Keeps the application context so the builder does not hold an Activity alive.
        this.mContext = context.getApplicationContext();
    }

    /**
     * filterMode 1 keeps a whitelist and 2 a blacklist; a null set forces mode 0 and stores an
     * empty list. An empty non-null set keeps the given mode with no hosts.
     */
    private MapConfigBuilder storeFilterList(int filterMode, Set<String> hostNames) {
        Set<String> savedHostList = new HashSet<>();
        if (hostNames == null) {
            filterMode = 0;
        } else {
            for (String hostName : hostNames) {
                //Quick Check and rebuild if URI, or save directly
                URL httpURL = null;
                String URIref = hostName;
                if ((!hostName.startsWith("http")) && (!hostName.startsWith("https"))) {
                    StringBuilder sb = new StringBuilder(hostName);
                    sb.insert(0, "http://");
                    URIref = sb.toString();
                }
                try {
                    httpURL = new URL(URIref);
                } catch (MalformedURLException e) {
                    //Just eat it.
                }
                //Save 'clean' host name
                if ((httpURL != null) && (httpURL.getHost() != null)) {
                    savedHostList.add(httpURL.getHost());
                } else {
                    //Otherwise save the whole string
                    savedHostList.add(URIref);
                }
            }
        }
        // apply() writes asynchronously; the stored list replaces the earlier one rather than
        // merging with it.
        SharedPreferences.Editor e = AnaUtils.getSDKSharedPreferences(mContext).edit();
        e.putInt("hostname_filter_mode", filterMode);
        e.putStringSet("hostname_filter_list", savedHostList);
        e.apply();
        return this;
    }

    /*
     * [1] 'hostname_filter_mode' = 0 represents that the hostname whitelisting/blacklisting is disabled; it is stored when a null set is given
     * [2] if setWhitelist is called, 'hostname_filter_mode' = 1 and the hostnames are stored as the whitelist
     * [3] if setBlacklist is called, 'hostname_filter_mode' = 2 and the hostnames are stored as the blacklist
     * [4] hostname and URI are acceptable for setWhitelist/setBlacklist
     */

    @Keep
    @PublicApi
    public MapConfigBuilder evictionStrategy(AkaEvictionStrategy value) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        // A null value throws NullPointerException at this switch; no other case writes a
        // strategy, though the empty edit is still applied.
        switch (value) {
            case Least_Recently_Used:
                editor.putString("eviction_strategy", AkaEvictionStrategy.Least_Recently_Used.getShortName());
                break;
            case Least_Frequently_Used:
                editor.putString("eviction_strategy", AkaEvictionStrategy.Least_Frequently_Used.getShortName());
                break;
        }
        editor.apply();
        return this;
    }

    @Keep
    @PublicApi
    public MapConfigBuilder sdkCacheLimit(int value) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        // Stored as a float string, e.g. 50 becomes "50.0", so readers must parse it as a float.
        editor.putString("prefetch_storage_limit", Float.toString(value));
        editor.apply();
        return this;
    }

    /**
     * setBlacklist (Set<String> hostnames) - stores the given hosts as the blacklist
     */
    @Keep
    @PublicApi
    public MapConfigBuilder setBlacklist(Set<String> hostNames) {
        return storeFilterList(2, hostNames);
    }

    /**
     * setWhitelist (Set<String> hostnames) - stores the given hosts as the whitelist
     */
    @Keep
    @PublicApi
    public MapConfigBuilder setWhitelist(Set<String> hostNames) {
        return storeFilterList(1, hostNames);
    }
}

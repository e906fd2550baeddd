/*
 * Deprecated fluent configuration builder layered on MapConfigBuilder, in which every setter
 * returns the same instance so calls can be chained. Some setters write straight into the SDK
 * shared preferences through AnaUtils, each with its own editor and apply, so the value is visible
 * to later reads of those preferences as soon as the setter runs. Others forward to the
 * superclass, and the rest accept their argument and change nothing. Call order between setters
 * matters only when two of them write the same key, where the later write wins.
 */
package com.akamai.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.model.AkaEvictionStrategy;
import com.akamai.android.sdk.model.VocDownloadOrder;
import com.akamai.android.sdk.util.AnaUtils;

import java.util.Set;

/**
 * VocConfigBuilder - deprecated configuration builder; supported settings are stored in the SDK shared preferences.
 */
@Deprecated
@Keep
@PublicApi
public class VocConfigBuilder extends MapConfigBuilder {

    @Keep
    @PublicApi
    public VocConfigBuilder(Context context) {
        super(context);
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder disableAutoPrefetch() {
       // Stores nothing; returning this keeps existing chained calls working.
       return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder enableAutoPrefetch() {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder contentRelevance(VocContentRelevance contentRelevance) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder downloadOrder(VocDownloadOrder downloadOrder) {
        // Maps the enum to a string stored under "downloadOrder". Any constant other than PRIORITY
        // or TIMESTAMP applies an editor with no changes, so the earlier setting stays. A null
        // argument makes the switch throw NullPointerException before anything is written.
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        switch (downloadOrder) {
            case PRIORITY:
                editor.putString("downloadOrder", "priorityOrder");
                break;
            case TIMESTAMP:
                editor.putString("downloadOrder", "timestampOrder");
                break;
        }
        // apply persists asynchronously, but the in-memory preferences hold the new value at once.
        editor.apply();
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder disableBackgroundDownloads() {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder enableBackgroundDownloads() {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder enablePolicyForForegroundCache(boolean condition) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        // Stored as given under "enablePolicyForegroundCaching"; nothing else changes.
        editor.putBoolean("enablePolicyForegroundCaching", condition);
        editor.apply();
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder prefetchOnlyWhenCharging(boolean onlyWhenCharging) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder lookupAddress(String lookupIPv4AddressStr) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder serverIpAddress(String address) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder mediaPath(String path) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder individualFileLimit(int maxFileSizeInBytes) {
        return this;
    }

    @Override
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder sdkCacheLimit(int sdkCacheLimit) {
        // The argument is multiplied by 1000 before it reaches the superclass, so 50 becomes
        // 50000. This is int arithmetic, so inputs above 2147483 overflow and wrap around.
        final int SDK_CACHE_LIMIT_MB = 1000;
        super.sdkCacheLimit(sdkCacheLimit * SDK_CACHE_LIMIT_MB);
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder minBatteryLevelForPrefetch(int minBatteryLevelForPrefetch) {
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder networkPreference(VocNetworkPreference networkPreference) {
        // Each preference is stored as a fixed string code under "network_preference", for example
        // WIFI3G stores "5". A null argument throws NullPointerException from the switch.
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        switch (networkPreference) {
            case CELLULAR:
                editor.putString("network_preference", "6");
                break;
            case WIFICELLULAR:
                editor.putString("network_preference", "2");
                break;
            case WIFI:
                editor.putString("network_preference", "1");
                break;
            case WIFI3G:
                editor.putString("network_preference", "5");
                break;
            case NODOWNLOAD:
                editor.putString("network_preference", "4");
                break;
        }
        // Written on every call, even when no case matched, so this flag is true after any call to
        // this method.
        editor.putBoolean("network_preference_user_edit", true);
        editor.apply();
        return this;
    }

    @Override
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder evictionStrategy(AkaEvictionStrategy evictionStrategy) {
        // Delegates to the superclass and returns this, so the chain stays typed as
        // VocConfigBuilder; the two list setters below work the same way.
        super.evictionStrategy(evictionStrategy);
        return this;
    }

    @Override
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder setWhitelist(Set<String> host) {
        super.setWhitelist(host);
        return this;
    }

    @Override
    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder setBlacklist(Set<String> host) {
        super.setBlacklist(host);
        return this;
    }

    @Deprecated
    @Keep
    @PublicApi
    public VocConfigBuilder maxThreadsForSync(int maxNoOfThreads) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        // Stored without a check, so zero or negative counts are saved as given.
        editor.putInt("max_threads_sync", maxNoOfThreads);
        editor.apply();
        return this;
    }
}

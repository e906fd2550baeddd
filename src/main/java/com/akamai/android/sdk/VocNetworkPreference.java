package com.akamai.android.sdk;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

/**
 * VocNetworkPreference - downloader network preference </br>
 *
 */
@Deprecated
@Keep
@PublicApi
public enum VocNetworkPreference {
        /**
         * Network pref is wifi.
         */
        @Keep
        @PublicApi
        WIFI,
        /**
         * Network pref is mobile data.
         */
        @Keep
        @PublicApi
        CELLULAR,
        /**
         * Network pref is wifi/mobile data.
         */
        @Keep
        @PublicApi
        WIFICELLULAR,
        /**
         * Network pref is wifi/mobile data allowed for 3g and above networks.
         */
        @Keep
        @PublicApi
        WIFI3G,
        /**
         * Network pref is for no download.
         */
        @Keep
        @PublicApi
        NODOWNLOAD
}

/*
 * Assembles the common HTTP request headers from stored preferences, a config looked up by TAG,
 * the device display and connectivity state, and cached package metadata. applyHeaders writes the
 * full set onto an OkHttp Request.Builder, applyBasicHeaders writes a smaller set, and
 * buildHeaders returns a map instead of touching a builder. All three read the shared
 * contextProvider and lazily fill the cached installerPackageName and appVersionCode on first use,
 * while screen metrics are cached in Prefs. Without a context, context-dependent headers fall back
 * to empty strings, "0" or "null", or are left out.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

import app.analytics.AnalyticsTracker
import app.analytics5.AppCallbacks
import com.zomato.commons.common.CoreKitMainAppCommunicator
import app.config.token.NetworkUtils
import app.utils.ListUtils
import app.utils.Prefs

import com.zomato.commons.logging.ZCrashLogger

import java.util.UUID

import okhttp3.Request

// Builds the common request headers, either as a map or onto an OkHttp request builder
object NetworkHeaders {
    
    /**
     * Supplies the Android Context for every context-dependent header; while it is null, those
     * headers use fallbacks and nothing gets cached into installerPackageName or appVersionCode.
     */
    @JvmField
    var contextProvider: AppCallbacks? = null
    // Cached after the first successful lookup
    @JvmField
    var installerPackageName: String? = null
    /**
     * Zero means not loaded: each header method calls loadAppVersionCode while it is 0 and sends
     * the version-code header only when it is positive, so a failed lookup is retried on the next
     * request.
     */
    @JvmField
    var appVersionCode: Int = 0
    // Additional headers sent on top of the base set
    @Volatile
    @JvmField
    var extraHeaders: Map<String, String>? = null
    @JvmField
    var isInitialized = false
    
    /**
     * Apply the full header set to the given request builder.
     */
    @JvmStatic
    fun applyHeaders(builder: Request.Builder, TAG: String): Request.Builder {
        // Fetched once here and reused for the API key, client id, user agent, access UUID and
        // staging credentials below.
        val config = AppConfig2.getConfig(TAG)
        var isVpnActive = false
        // Display metrics are cached in Prefs, and a stored width of 0 (the default) means not yet
        // measured, so the first call that has a context measures and persists all three values.
        var screenWidth = Prefs.getInt("screenWidth", 0)
        var screenHeight = Prefs.getInt("screenHeight", 0)
        var screenDensity = Prefs.getFloat("screenDensity", 0.0f)
        if (screenWidth == 0) {
            // Without a context the defaults are sent unchanged, giving width "0", height "0" and
            // pixel ratio "0.0".
            contextProvider?.getContext()?.also { context ->
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenWidth2 = displayMetrics.widthPixels
                val screenHeight2 = displayMetrics.heightPixels
                val screenDensity2 = displayMetrics.density.toFloat()
                screenWidth = screenWidth2
                screenHeight = screenHeight2
                screenDensity = screenDensity2
                Prefs.putInt2("screenWidth", screenWidth2)
                Prefs.putInt2("screenHeight", screenHeight2)
                Prefs.putFloat2("screenDensity", screenDensity2)
            }
        }
        // header() replaces any value already set for that name, so these overwrite what the
        // caller put on the builder; both city ids fall back to "-1" when nothing is stored.
        builder.header("X-Zomato-API-Key", config.apiKey).header("X-App-Language", NetworkUtils.getAppLanguage())
            .header("X-Access-Token", Prefs.getString("access_token", ""))
            .header("X-Zomato-Access-Token", Prefs.getString("zomato_access_token", ""))
            .header("X-Zomato-Refresh-Token", Prefs.getString("zomato_refresh_token", ""))
            .header("X-Zomato-Client-Id", if (AppConfig2.isEnabledFlag("Zomato")) "YOUR_PRIMARY_CLIENT_ID" else "YOUR_SECONDARY_CLIENT_ID")
            .header("X-Client-Id", config.clientId).header("User-Agent", config.userAgent)
            .header("X-Zomato-UUID", Prefs.getString("app_id", ""))
            .header("X-Network-Type", if (contextProvider?.getContext() != null) NetworkUtils.getNetworkDescription(contextProvider?.getContext()) else "")
            .header("X-Device-Width", screenWidth.toString())
            .header("X-Device-Height", screenHeight.toString())
            .header("X-Device-Pixel-Ratio", screenDensity.toString())
            .header("X-City-Id", "" + Prefs.getInt("city_id", -1).toString())
            .header("X-O2-City-Id", "" + Prefs.getInt("o2_city_id", -1).toString())
            .header("X-Jumbo-Session-Id", AnalyticsTracker.getSessionId())
            .header("X-Accessibility-Voice-Over-Enabled", if (contextProvider?.getContext()?.let { ListUtils.isVoiceOverEnabled(it) } == true) "1" else "0")
            .header("X-Accessibility-Dynamic-Text-Scale-Factor", contextProvider?.getContext()?.let { ListUtils.getDynamicTextScale(it) }.toString())
            .header("X-User-Defined-Lat", "" + ((contextProvider?.getContext() as? CoreKitMainAppCommunicator)?.getUserDefinedLatitude()?.toString() ?: "") + "")
            .header("X-User-Defined-Long", "" + ((contextProvider?.getContext() as? CoreKitMainAppCommunicator)?.getUserDefinedLongitude()?.toString() ?: "") + "")
            .header("X-DV-Token", Prefs.getString("dv_token", ""))
            .header("X-Request-Id", UUID.randomUUID().toString())
        // Both getConfig calls use the same TAG, so this version matches the config fetched at
        // the start of the method.
        builder.header("X-Zomato-App-Version", AppConfig2.getConfig(TAG).versionCode.toString())
        // Resolved once whether the rider app handles its intent, then cached as "true"/"false"
        val riderContext = contextProvider?.getContext()
        // riderAppInstalled stays null or empty until resolved, and resolving needs a
        // PackageManager, so calls without a context leave it unresolved for a later request to
        // retry.
        val riderInstalled = NetworkUtils.riderAppInstalled
        if (riderInstalled.isNullOrEmpty() && riderContext != null) {
            // Caches "true" when some activity can handle the intent action, otherwise "false".
            NetworkUtils.riderAppInstalled = (Intent("com.carthero.IS_RIDER_APP_INSTALLED")
                .resolveActivity(riderContext.packageManager) != null).toString()
        }
        // Re-read after the possible update so the freshly resolved value goes out on this same
        // request.
        val riderInstalledValue = NetworkUtils.riderAppInstalled
        if (riderInstalledValue != null) {
            builder.header("X-RIDER-INSTALLED", riderInstalledValue)
        }
        // Uses addHeader, which appends rather than replaces, and only when the stored value is
        // non-empty.
        if (Prefs.hasKey("city_details_is_metric")) {
            val metric = Prefs.getString("city_details_is_metric", "")
            if (!TextUtils.isEmpty(metric)) {
                builder.addHeader("X-Zomato-Is-Metric", metric)
            }
        }
        // The access UUID header is sent only when the config carries a non-empty value.
        if (!TextUtils.isEmpty(config.accessUuid)) {
            builder.header("X-Access-UUID", config.accessUuid)
        }
        if (config.isStaging) {
            // Staging configs also send the second element of credentials as Authorization,
            // appended with addHeader.
            builder.addHeader("Authorization", config.credentials.second)
        }
        builder.header("Accept", "image/webp")
        builder.header("X-Android-Id", getAndroidId())
        // Extra headers replace any base header of the same name set above, but headers written
        // after this loop (installer, version code, present location, VPN) in turn override extras
        // with matching names; null lookups are skipped.
        if (extraHeaders != null && extraHeaders!!.isNotEmpty()) {
            for (key in extraHeaders!!.keys) {
                val value = extraHeaders!![key]
                if (value != null) {
                    builder.header(key, value)
                }
            }
        }
        applyInstallerHeader(builder)
        // Loads the version code lazily, then sends it only if the lookup produced a positive
        // value.
        if (appVersionCode == 0) loadAppVersionCode()
        if (appVersionCode > 0) builder.header("X-Zomato-App-Version-Code", appVersionCode.toString())
        applyPresentLocationHeaders(builder)
        // The cast succeeds only when the context implements CoreKitMainAppCommunicator; otherwise
        // the UID is null and its header is omitted.
        val communicator = contextProvider?.getContext() as? CoreKitMainAppCommunicator
        val appsflyerUid = communicator?.getAppsflyerUid()
        if (appsflyerUid != null) {
            builder.header("X-Appsflyer-UID", appsflyerUid)
        }
        // Reports whether the current connection goes through a VPN
        val connectivityManager = contextProvider?.getContext()
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no ConnectivityManager the header reports "0".
        if (connectivityManager != null) {
            // activeNetwork is not available before API 23, so older devices scan every network
            // and report a VPN if any has the VPN transport, while newer ones check only the
            // active network.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                for (network in connectivityManager.allNetworks) {
                    // A network without capabilities ends the scan, leaving the flag false unless
                    // an earlier network already matched.
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: break
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        isVpnActive = true
                        break
                    }
                }
            } else {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    isVpnActive = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
            }
        }
        builder.header("X-VPN-Active", if (isVpnActive) "1" else "0")
        return builder
    }
    
    /**
     * Get device Android ID.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        // Returns an empty string when no context is available; otherwise reads ANDROID_ID from
        // secure settings.
        val context = contextProvider?.getContext() ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
    
    /**
     * Load installer package name and cache it.
     */
    @JvmStatic
    fun loadInstallerPackageName() {
        // Any exception is logged and swallowed, and a null lookup result leaves the field empty,
        // so callers that check for an empty value will retry on their next request.
        try {
        installerPackageName = contextProvider?.getContext()?.packageName
                ?.let { contextProvider?.getContext()?.packageManager?.getInstallerPackageName(it) }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }
    
    /**
     * Load app version code and cache it.
     */
    @JvmStatic
    fun loadAppVersionCode() {
        try {
            // Looks up this app's own package info with no flags; a null context or package
            // manager leaves appVersionCode at its current value.
            val packageInfo = contextProvider?.getContext()?.packageName
                ?.let { contextProvider?.getContext()?.packageManager?.getPackageInfo(it, 0) }
            if (packageInfo != null) appVersionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * Build the header set as a map; returns null if building fails.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun buildHeaders(TAG: String): Map<String, String>? {
        // Stays null if anything in the try block throws, so callers receive null instead of a
        // partly filled map.
        var map: Map<String, String>? = null
        try {
            val config = AppConfig2.getConfig(TAG)
            
            // Get screen dimensions
            var screenWidth = Prefs.getInt("screenWidth", 0)
            var screenHeight = Prefs.getInt("screenHeight", 0)
            var screenDensity = Prefs.getFloat("screenDensity", 0f)
            
            // Same Prefs-backed metric caching as in applyHeaders: measured once when the stored
            // width is 0 and a context exists.
            if (screenWidth == 0 && contextProvider?.getContext() != null) {
                val windowManager = contextProvider?.getContext()!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                screenWidth = metrics.widthPixels
                screenHeight = metrics.heightPixels
                screenDensity = metrics.density
                
                Prefs.putInt2("screenWidth", screenWidth)
                Prefs.putInt2("screenHeight", screenHeight)
                Prefs.putFloat2("screenDensity", screenDensity)
            }
            
            // Values are held as nullable while filling, then the whole map is cast unchecked to
            // non-null String values at the end.
            val headers = HashMap<String, String?>()
            headers["X-Zomato-API-Key"] = config.apiKey
            headers["X-App-Language"] = NetworkUtils.getAppLanguage()
            headers["X-Access-Token"] = Prefs.getString("access_token", "")
            headers["X-Zomato-Access-Token"] = Prefs.getString("zomato_access_token", "")
            headers["X-Zomato-Refresh-Token"] = Prefs.getString("zomato_refresh_token", "")
            headers["X-Zomato-Client-Id"] = if (AppConfig2.isEnabledFlag("Zomato")) "YOUR_PRIMARY_CLIENT_ID" else "YOUR_SECONDARY_CLIENT_ID"
            headers["X-Client-Id"] = config.clientId
            headers["User-Agent"] = config.userAgent
            headers["X-Zomato-UUID"] = Prefs.getString("app_id", "")
            // Unlike applyHeaders, the context is passed through even when it is null.
            headers["X-Network-Type"] = NetworkUtils.getNetworkDescription(contextProvider?.getContext())
            headers["X-Device-Width"] = screenWidth.toString()
            headers["X-Device-Height"] = screenHeight.toString()
            headers["X-Device-Pixel-Ratio"] = screenDensity.toString()
            // Falls back to "-1" when no city id is stored; this map has no O2 city id entry.
            headers["X-City-Id"] = "" + Prefs.getInt("city_id", -1).toString()
            headers["X-Jumbo-Session-Id"] = AnalyticsTracker.getSessionId()
            headers["X-Zomato-App-Version"] = AppConfig2.getConfig(TAG).versionCode.toString()
            headers["X-Accessibility-Voice-Over-Enabled"] = if (contextProvider?.getContext()?.let { ListUtils.isVoiceOverEnabled(it) } == true) "1" else "0"
            headers["X-Accessibility-Dynamic-Text-Scale-Factor"] = contextProvider?.getContext()?.let { ListUtils.getDynamicTextScale(it) }.toString()
            headers["X-User-Defined-Lat"] = "" + ((contextProvider?.getContext() as? CoreKitMainAppCommunicator)?.getUserDefinedLatitude()?.toString() ?: "") + ""
            headers["X-User-Defined-Long"] = "" + ((contextProvider?.getContext() as? CoreKitMainAppCommunicator)?.getUserDefinedLongitude()?.toString() ?: "") + ""
            
            if (Prefs.hasKey("city_details_is_metric")) {
                val metric = Prefs.getString("city_details_is_metric", "")
                if (!TextUtils.isEmpty(metric)) {
                    headers["X-Zomato-Is-Metric"] = metric
                }
            }
            
            // The staging Authorization value is read with a safe call, so a null credentials pair
            // yields a null entry; non-staging maps get Accept-Encoding gzip, which neither
            // builder method sets.
            if (config.isStaging) {
                headers["Authorization"] = config.credentials?.second
            } else {
                headers["Accept-Encoding"] = "gzip"
            }
            headers["Accept"] = "image/webp"
            
            if (appVersionCode == 0) loadAppVersionCode()
            if (appVersionCode > 0) {
                headers["X-Zomato-App-Version-Code"] = appVersionCode.toString()
            }
            
            headers["X-Android-Id"] = getAndroidId()
            // Same lazy installer lookup as applyInstallerHeader, adding the entry only when a
            // non-empty name results.
            if (TextUtils.isEmpty(installerPackageName)) loadInstallerPackageName()
            if (!TextUtils.isEmpty(installerPackageName)) {
                headers["X-Installer-Package-Name"] = installerPackageName
            }
            // Present latitude and longitude come from contextProvider's density and scale
            // properties; with a null contextProvider both become the string "null".
            headers["X-Present-Lat"] = "" + contextProvider?.density.toString() + ""
            headers["X-Present-Long"] = "" + contextProvider?.scale.toString() + ""
            
            // putAll runs last, so extra headers override every base entry with the same key,
            // including Accept and X-Android-Id, unlike in applyHeaders.
            if (extraHeaders != null && extraHeaders!!.isNotEmpty()) {
                headers.putAll(extraHeaders!!)
            }
            
            map = headers as Map<String, String>
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        return map
    }

    /**
     * Apply the reduced header set to the given request builder.
     */
    @JvmStatic
    fun applyBasicHeaders(builder: Request.Builder, TAG: String): Request.Builder {
        // The reduced set covers identity, tokens, language, app versions, staging auth, installer
        // and present location, with no device, network, city, accessibility or VPN data.
        val config = AppConfig2.getConfig(TAG)
        builder.header("X-Zomato-API-Key", config.apiKey).header("X-Access-Token", Prefs.getString("access_token", ""))
            .header("X-Zomato-Access-Token", Prefs.getString("zomato_access_token", ""))
            .header("X-Zomato-Refresh-Token", Prefs.getString("zomato_refresh_token", ""))
            .header("X-Zomato-Client-Id", if (AppConfig2.isEnabledFlag("Zomato")) "YOUR_PRIMARY_CLIENT_ID" else "YOUR_SECONDARY_CLIENT_ID")
            .header("X-App-Language", NetworkUtils.getAppLanguage()).header("X-Client-Id", config.clientId)
            .header("User-Agent", config.userAgent)
            .header("X-Zomato-UUID", Prefs.getString("app_id", ""))
        // Looks the config up again with the same TAG to read its versionCode.
        builder.header("X-Zomato-App-Version", AppConfig2.getConfig(TAG).versionCode.toString())
        if (config.isStaging) {
            // Appended with addHeader, matching applyHeaders.
            builder.addHeader("Authorization", config.credentials.second)
        }
        if (appVersionCode == 0) loadAppVersionCode()
        if (appVersionCode > 0) {
            builder.header("X-Zomato-App-Version-Code", appVersionCode.toString())
        }
        applyInstallerHeader(builder)
        applyPresentLocationHeaders(builder)
        return builder
    }

    @JvmStatic
    fun applyInstallerHeader(builder: Request.Builder) {
        // Loads the installer name lazily and adds the header only when it is non-empty, so an app
        // with no recorded installer sends no such header.
        if (TextUtils.isEmpty(installerPackageName)) loadInstallerPackageName()
        if (!TextUtils.isEmpty(installerPackageName)) {
            builder.header("X-Installer-Package-Name", installerPackageName)
        }
    }

    @JvmStatic
    fun applyPresentLocationHeaders(builder: Request.Builder) {
        // toString on a null contextProvider yields "null", so both headers are always present,
        // either with the values or with that text.
        builder.header("X-Present-Lat", "" + contextProvider?.density.toString() + "")
        builder.header("X-Present-Long", "" + contextProvider?.scale.toString() + "")
    }
}

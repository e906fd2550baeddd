package com.akamai.android.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.AkaLogger;
import com.akamai.android.AkaOptions;
import com.akamai.android.AkaPushNotificationHandler;
import com.akamai.android.AkaStreamHandler;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.internal.AkaBackgroundService;
import com.akamai.android.sdk.internal.AkaNetworkQualityHandler;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.internal.PushMessagingService;
import com.akamai.android.sdk.model.MapConnectionParameters;
import com.akamai.android.sdk.net.AkaURLStreamHandler;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.utils.AkaCommonUtils;

import java.io.File;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Keep
@PublicApi
public class AkaMap implements AkaPushNotificationHandler, AkaStreamHandler {

    private final static String LOG_TAG = "AkaMap";

    @SuppressLint("StaticFieldLeak")
    private static AkaMap sInstance = null;
    private static final Map<String, MapConnectionParameters> mConnectionParametersMap = new ConcurrentHashMap<>();
    private final Context mContext;


    @Keep
    @AkamaiInternal
    public synchronized static AkaMap createMapInstance(final Context context, AkaOptions options) {
        if (sInstance == null) {
            String licenseKey = "";
            String segments = "";
            // SDK-specific keys win, with shared sdk keys as fallback; with no options both stay
            // empty.
            if (options != null) {
                licenseKey = options.getValue("com_akamai_map_license_key");
                if (licenseKey == null) {
                    licenseKey = options.getValue("com_akamai_sdk_license_key");
                }
                segments = options.getValue("com_akamai_map_segments");
                if (segments == null) {
                    segments = options.getValue("com_akamai_sdk_segments");
                }
            }

            sInstance = new AkaMap(context);

            // The map key and the shared key may both be absent, so null becomes "" before trim
            // and compare.
            licenseKey = licenseKey == null?"":licenseKey;
            final String savedKey = AkaSessionHandler.getLicense(context);
            // The saved key is compared with the trimmed new key, so whitespace alone never counts
            // as a change.
            boolean isApiKeyChanged = !savedKey.equals(licenseKey.trim());

            if (isApiKeyChanged) {
                AkaSessionHandler.setLicense(context, licenseKey.trim());
                // Default preferences are loaded on the main thread when the current thread has no looper
                if (Looper.myLooper() == null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            AnaUtils.loadDefaultPrefs(context);
                        }
                    });
                } else {
                    AnaUtils.loadDefaultPrefs(context);
                }
            }


            // The upgrade runs before the provider contract is set up.
            if (AkaSessionHandler.isUpgradeFromNonUnifiedSdk(context)) {
                AkaSessionHandler.upgradeToUnifiedSdk(context);
            }
            AnaProviderContract.initialize(context);

            // Initiate Accelerator service
            VocAccelerator.getInstance().init(context.getApplicationContext(), sInstance);

            //If it is a real device which is rooted, sign out
            if (!AnaUtils.isEmulator() && isRooted()) {
                // The emulator check comes first, so the su file probe runs only on devices.
                AkaSessionHandler.signOut(context,null);
            }

            //Handle test properties defined in sdk.properties file on a background thread.
            handlePropValues(context.getApplicationContext());

            if (isApiKeyChanged) {
                // An empty saved key means a first install, so segments are stored and a full sync
                // runs; otherwise the SDK is reset for the new key.
                if (savedKey.isEmpty()) {
                    //no API key was saved before
                    AkaSessionHandler.setUserSegments(context, segments, false);
                    AkaBackgroundService.getInstance(context).performFullSync(context,null);
                } else {
                    //a different API key was saved before
                    AkaBackgroundService.getInstance(context).resetSdkForNewApiKey(segments);
                }
            }
        }
        return sInstance;
    }

    public AkaMap(final Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * This method returns instance of MapSdk.
     * Before calling this method, initializing the AkamaiSdk should be done by calling
     * {@link AkaCommon#initialize(Context)} with application context.
     *
     * @return Akamai MapSDK instance
     */

    @Keep
    @PublicApi
    public static AkaMap getInstance() {
        // Resolved through the common runtime; this fails if AkaCommon has not finished startup.
        return AkaCommon.getInstance().get( AkaMap.class);
    }

    private static void handlePropValues(final Context context) {

        // Reading the properties file touches storage, so it runs off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final MapProperties properties = MapProperties.getInstance();
                // Without a readable properties file, no option below is applied.
                if (properties.loadProperties(context)) {
                    // Order matters: config and content are logged before debug level is set, and
                    // cache clear precedes cache fill.
                    logConfig(properties);
                    logContent(properties);
                    setLogLevelDebug(properties);
                    clearCache(properties);
                    fillCache(properties);
                    signOut(properties);
                }

            }


            private void clearCache(MapProperties properties) {
                if (properties.getProperty("clearCache", false)) {
                    AkaMap.getInstance().clearMapCache();
                }
            }

            private void fillCache(MapProperties properties) {
                if (properties.getProperty("performCacheFill", false)) {
                    AkaBackgroundService.getInstance(context).performCacheSync(context);
                }
            }

            private void logConfig(MapProperties properties) {
                if (properties.getProperty("logConfig", false)) {
                    // Debug is forced only for this dump; the old level comes back even if logging
                    // throws.
                    final Logger.LEVEL level = Logger.getCurrentLogLevel();
                    Logger.setLevel(Logger.LEVEL.DEBUG);
                    try {
                        MapSdkInfo.logCurrentConfiguration(context);
                    } catch (Exception ex){}
                    finally {
                        Logger.setLevel(level);
                    }
                }
            }

            private void logContent(MapProperties properties) {
                if (properties.getProperty("logContent", false)) {
                    final Logger.LEVEL level = Logger.getCurrentLogLevel();
                    Logger.setLevel(Logger.LEVEL.DEBUG);
                    try {
                        MapSdkInfo.logExistingContent(context);
                    } catch (Exception ex){}
                    finally {
                        Logger.setLevel(level);
                    }
                }
            }

            private void setLogLevelDebug(MapProperties properties) {
                if (properties.getProperty("setLogLevelDebug", false)) {
                    Logger.setLevel(Logger.LEVEL.DEBUG);
                }
            }

            private void signOut(MapProperties properties) {
                if (properties.getProperty("signOut", false)) {
                    AkaSessionHandler.signOut(context, null);
                }
            }


        }).start();


    }

    /*
     * Checks common locations of the su binary.
     */
    public static boolean isRooted() {
        // True if an su file exists in any listed directory; the first match stops the search.
        String[] places = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (String place : places) {
            if (new File(place + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method clears the offline cache.
     *
     * @return A boolean, telling whether the operation was successful or not.
     */
    @Deprecated
    @Keep
    @PublicApi
    public boolean clearMapCache() {
        return AkaBackgroundService.getInstance(mContext).clearCache();
    }

    /**
     * This gets the connection parameters associated with the url.
     *
     * @param url associated with the segment.
     * @return MapConnectionParameters object associated with the url.
     */
    @Keep
    @PublicApi
    public MapConnectionParameters getConnectionParameters(String url) {
        return mConnectionParametersMap.get(url);
    }

    /**
     * This method returns network quality measured by VoC.
     *
     * @return integer value representing the network quality, 0 if the SDK is not active and -1
     * if congestion control is disabled or the quality could not be read
     */
    @Keep
    @PublicApi
    public int getNetworkQuality() {
        // Returns 0 when the SDK is inactive, -1 when congestion control is off or reading fails.
        final int DEFAULT_QUALITY = -1;
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map","AkaMap: sync: SDK is not active");
            return 0;
        }

        int quality = DEFAULT_QUALITY;
        try {
            if (AnaUtils.isCongestionControlEnabled()) {
                quality = AkaNetworkQualityHandler.getNetworkQuality(mContext).networkQuality;
            }
        } catch (final Exception e) {
            Logger.e("AkaSdkLogger-map","AkaMap", e);
        }
        return quality;
    }

    /**
     * This method is used to get the current status of the SDk.
     *
     * @return MapSdkInfo object, providing the current status, version numbers and other details.
     * See {@link MapSdkInfo} for details.
     */
    @Keep
    @PublicApi
    public MapSdkInfo getSdkStatus() {
        return new MapSdkInfo();
    }

    /**
     * This returns the AkaMap URL stream handler for the given protocol. It is null when the SDK
     * is not active and this is not the first launch.
     *
     * @return URLStreamHandler, that will handle HTTP calls.
     */
    @Override
    @Keep
    @AkamaiInternal
    public URLStreamHandler getUrlStreamHandler(String protocol) {
        boolean isFirstLaunch = AnaUtils.isFirstLaunch(mContext);
        // On first launch a handler is returned even when the SDK is inactive.
        if (!MapSdkInfo.isEnabled() && !isFirstLaunch) {
            return null;
        }
        // Only an exact, case-sensitive "https" gives a secure handler; anything else is treated
        // as plain.
        AkaURLStreamHandler streamHandler = new AkaURLStreamHandler(protocol.equals("https"));
        return streamHandler;
    }

    /**
     * The method handlePushNotification shall be invoked from the customer implemented
     * FirebaseMessagingService. It will handle the push notification sent by Map SDK.
     *
     * @param messageData map object containing the payload
     * @return boolean telling if the push notification was sent by Map SDK and if it was handled.
     */
    @Override
    @Keep
    @PublicApi
    public boolean handlePushNotification(Map<String, String> messageData) {
        Logger.dd("AkaSdkLogger-map","AkaMap Push Notification received");
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map","AkaMap: sync: SDK is not active");
            return false;
        }

        // Only payloads with a "mapsdk" key are claimed; null or empty maps return false.
        if (messageData != null && !messageData.isEmpty() && messageData.containsKey("mapsdk")) {
            PushMessagingService.onPushMessageReceived(mContext, messageData);
            return true;
        }

        return false;
    }

    /**
     * This will initialize the Map SDK for a new API key.
     *
     * @param apiKey   API key
     * @param segments Segment ids, if specified
     */
    @Keep
    @PublicApi
    public void initialize(String apiKey, Set<String> segments) {
        if (AkaSessionHandler.isKilled()) {
            Logger.e("AkaSdkLogger-map","AkaMapSDK is killed ");
            return;
        }
        // equals comes first with apiKey, so null is passed to it before the null check; null
        // never triggers a reset.
        if (!AkaSessionHandler.getLicense(mContext).equals(apiKey) && apiKey != null) {

            AkaSessionHandler.setLicense(mContext, apiKey);
            // Null segments become an empty segment string.
            String segmentsId = (segments != null) ? AkaSessionHandler.getJoinedString(segments.toArray(new String[segments.size()])) : "";
            Logger.e("AkaSdkLogger-map", "AkaMap Resetting the SDK for the given API key and segments-" + segmentsId);
            AkaBackgroundService.getInstance(mContext).resetSdkForNewApiKey(segmentsId);
        } else {
            AkaLogger.in("AkaSdkLogger-map","AkaMap Same API key. Ignoring the call");
        }
    }

    /**
     * This is used to log a user-defined event to VoC.
     *
     * @param event name of user defined event
     */
    @Keep
    @PublicApi
    public void logEvent(String event) {
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map","AkaMap: sync: SDK is not active");
            return;
        }
        if (!TextUtils.isEmpty(event)) {
            VocAccelerator.getInstance().logEvent(event, AkaCommonUtils.getCurrentUTCTimeInMillis());
        }
    }


    /**
     * This method is used to set the connection parameters to be used for the given URL.
     * Passing null parameters removes the ones set before.
     *
     * @param url     key, which is the segment URL.
     * @param connParams MapConnectionParameters object with the connection parameters.
     */

    @Keep
    @PublicApi
    public void setCustomConnectionParameters(String url, MapConnectionParameters connParams) {

        // Null params remove an existing entry. The map is a ConcurrentHashMap, which rejects null
        // keys, so a null url throws on get or put.
        if (mConnectionParametersMap.get(url) != null && connParams == null) {
            mConnectionParametersMap.remove(url);
        } else if (connParams != null) {
            mConnectionParametersMap.put(url, connParams);
        }
    }


    /**
     * This is used for starting an event. It is stopped by calling stopEvent.
     *
     * @param event name of user defined event
     */
    @Keep
    @PublicApi
    public void startEvent(String event) {
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map","AkaMap: sync: SDK is not active");
            return;
        }
        if (!TextUtils.isEmpty(event)) {
            VocAccelerator.getInstance().startEvent(event, AkaCommonUtils.getCurrentUTCTimeInMillis());
        }
    }


    /**
     * This is used for stopping a previously started event.
     *
     * @param event name of user defined event
     */
    @Keep
    @PublicApi
    public void stopEvent(String event) {
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map","AkaMap: sync: SDK is not active");
            return;
        }
        if (!TextUtils.isEmpty(event)) {
            VocAccelerator.getInstance().stopEvent(event, AkaCommonUtils.getCurrentUTCTimeInMillis());
        }
    }


    /**
     * This method is used to subscribe segments. The segments are stored on a background thread.
     *
     * @param segments List of segments to be subscribed.
     * @return boolean telling if the subscription was started.
     */
    @Keep
    @PublicApi
    public boolean subscribeSegments(final Set<String> segments) {
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map","AkaMap: sync: SDK is not active");
            return false;
        }
        // The SDK-active check runs first, so a null set on an inactive SDK returns false, not an
        // exception.
        if (segments == null) {
            throw new IllegalArgumentException("segments == null");
        }
        (new Thread(new Runnable() {
            @Override
            public void run() {
                AkaSessionHandler.setUserSegments(mContext, segments);
            }
        })).start();
        return true;
    }

    @Override
    @Keep
    @AkamaiInternal
    public int getStreamHandlerPriority() {
        // Fixed priority used by AkaCommon to pick among stream handlers; a higher value wins.
        return 100;
    }




}

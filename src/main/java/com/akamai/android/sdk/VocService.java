/*
 * Deprecated singleton facade that keeps older service calls working by forwarding them to AkaMap,
 * AkaSessionHandler and AkaBackgroundService, logging a deprecation error on most calls.
 * createVocService builds the single instance on its first call. It then starts a thread that
 * loads the SDK properties and runs the debug actions they request, and those actions call
 * createVocService again to reach the same instance. Connection parameters live in a static
 * concurrent map keyed by URL path and shared by all callers. VocAysncResponseHandler turns a
 * ResultReceiver result code into success or failure callbacks.
 */
package com.akamai.android.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.internal.AkaBackgroundService;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.model.MapConnectionParameters;
import com.akamai.android.sdk.util.AnaUtils;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
@PublicApi
@Deprecated
public class VocService extends AkaMap{

    /**
     * Static and concurrent, so entries outlive any one instance and can be read and written from
     * different threads.
     */
    private final static Map<String, MapConnectionParameters> mConnectionParametersMap = new ConcurrentHashMap<>();
    /**
     * The instance holds only the application context taken in its constructor, so keeping it in a
     * static field does not retain an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static VocService sInstance;
    private Context mContext;

    private VocService(Context context) {
        super(context);
        mContext = context.getApplicationContext();
    }

    @Keep
    @PublicApi
    @Deprecated
    public static synchronized VocService createVocService(Context context) {
        Logger.e("AkaSdkLogger-map", "Deprecated. AkaMap instance is automatically created. Use AkaMap#getInstance() to access the instance.");
        // Because the method is synchronized, concurrent first calls still create one instance.
        // Later calls ignore their context argument and return that first instance.
        if (sInstance == null) {
            sInstance = new VocService(context);
            // Runs only on first creation, passing the application context so the thread does not
            // hold the caller's context.
            handlePropValues(context.getApplicationContext());
        }

        return sInstance;
    }

    // Applies the debug actions requested in the SDK properties on a background thread.
    private static void handlePropValues(final Context context) {

        // Properties are loaded and acted on in a new thread, so createVocService returns without
        // waiting for them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AkaProperties akaProperties = AkaProperties.getInstance();
                // If loading fails, no action runs. The order is fixed: config and content
                // logging, then the log level, then clear, fill and sign-out, so a cache clear
                // requested in the properties happens before a fill.
                if(akaProperties.loadProperties(context)) {
                    logConfig(akaProperties);
                    logContent(akaProperties);
                    setLogLevelDebug(akaProperties);
                    clearCache(akaProperties);
                    fillCache(akaProperties);
                    signOut(akaProperties);
                }
            }

            private void clearCache(AkaProperties akaProperties) {
                if(akaProperties.getProperty("clearCache", false)) {
                    // sInstance is set before this thread starts, so this call returns the
                    // existing instance and only logs the deprecation message again.
                    VocService vocService = VocService.createVocService(context);
                    VocServiceResult result = vocService.clearCache();
                    if(!result.isSuccess()){
                        Logger.e("AkaSdkLogger-map", "Unable to clear cache: "+result.getErrorMessage());
                    }
                }
            }

            private void fillCache(AkaProperties akaProperties) {
                if(akaProperties.getProperty("performCacheFill", false)) {
                    VocService vocService = VocService.createVocService(context);
                    VocServiceResult result = vocService.performCacheFill();
                    if(!result.isSuccess()){
                        Logger.e("AkaSdkLogger-map", "Unable to perform cache fill: "+result.getErrorMessage());
                    }
                }
            }

            private void logConfig(AkaProperties akaProperties) {
                if (akaProperties.getProperty("logConfig", false)) {
                    // The current level is saved and restored in finally, so debug output is
                    // forced on only for this dump, and any exception from it is swallowed.
                    Logger.LEVEL logLevel = Logger.getCurrentLogLevel();
                    Logger.setLevel(Logger.LEVEL.DEBUG);
                    try {
                        MapSdkInfo.logCurrentConfiguration(context);
                    } catch (Exception ignored) {
                    } finally {
                        Logger.setLevel(logLevel);
                    }
                }
            }

            private void logContent(AkaProperties akaProperties) {
                if (akaProperties.getProperty("logContent", false)) {
                    Logger.LEVEL logLevel = Logger.getCurrentLogLevel();
                    Logger.setLevel(Logger.LEVEL.DEBUG);
                    try {
                        MapSdkInfo.logExistingContent(context);
                    } catch (Exception ignored) {
                    } finally {
                        Logger.setLevel(logLevel);
                    }
                }
            }

            private void setLogLevelDebug(AkaProperties akaProperties) {
                if (akaProperties.getProperty("setLogLevelDebug", false)) {
                    // Unlike the two logging actions, this level change is not restored.
                    Logger.setLevel(Logger.LEVEL.DEBUG);
                }
            }

            private void signOut(AkaProperties akaProperties) {
                if(akaProperties.getProperty("signOut", false)) {
                    VocService vocService = VocService.createVocService(context);
                    vocService.signOut(null);
                }
            }
        }).start();
    }

    private void storeLicenseKey(String licenseKey) {
        SharedPreferences.Editor editor = AnaUtils.getSDKSharedPreferences(mContext).edit();
        editor.putString("publicKey", licenseKey);
        editor.apply();
    }

    @Keep
    @PublicApi
    @Deprecated
    public void updateFirebaseToken(String s) {
        // no op
    }

    /**
     * Subclasses implement onSuccess and onFailure. As with any ResultReceiver, a non-null handler
     * passed to the constructor decides which thread the callback runs on.
     */
    @Keep
    @PublicApi
    public abstract static class VocAysncResponseHandler extends ResultReceiver {
        public VocAysncResponseHandler(Handler handler) {
            super(handler);
        }

        /**
         * Call back that will be invoked upon service completes either success or Failure.
         *
         * @param resultCode The value which denotes the success or failure of the service execution.
         *                   Success will be indicated with value 0 and other value in case of error.
         * @param resultData In case of error a key "error_message" will be available inside an object
         *                   of type Bundle. Retrieve the error as follows:
         *                   </p>
         *                   String errorMessage = resultData.getString("error_message");
         */
        @Override
        @Keep
        @PublicApi
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Only 0 counts as success. Any other code reads "error_message" from resultData,
            // which must then be non-null, and a missing message becomes an empty string.
            if (resultCode == 0) {
                onSuccess();
            } else {
                String errResult = resultData.getString("error_message");
                onFailure(errResult == null ? "" : errResult);
            }
        }

        /**
         * Invoked when the service is successful.
         */
        @Keep
        @PublicApi
        public abstract void onSuccess();

        /**
         * Invoked when the service is unsuccessful.
         */
        @Keep
        @PublicApi
        public abstract void onFailure(String errQueryResult);
    }

    @Keep
    @PublicApi
    @Deprecated
    public boolean handleFirebaseMessage(RemoteMessage remoteMessage) {
        Logger.e("AkaSdkLogger-map", "Deprecated. Use AkaCommon:handlePushNotification");
        // Only data containing the "mapsdk" key is handed to AkaMap; the return value tells the
        // caller whether the message was consumed here.
        Map<String, String> data = remoteMessage.getData();
        if(data!=null && !data.isEmpty() && data.containsKey("mapsdk")){
            AkaMap.getInstance().handlePushNotification(data);
            return true;
        }
        return false;
    }

    @Keep
    @PublicApi
    @Deprecated
    public void register(VocRegistrationInfo info, VocAysncResponseHandler handler) throws VocServiceException{
        Logger.e("AkaSdkLogger-map", "Deprecated. Use AkaMap:initialize");
        // A null info returns without initializing and without throwing.
        if(info==null){
            return;
        }
        // getSegments never returns null, so the segments become a set, and duplicates collapse:
        // {"a","a","b"} gives two entries. The license key passed on is the value given to
        // setLicenseKey, which the VocRegistrationInfo constructors do not set.
        super.initialize(info.getLicenseKey(), new HashSet<>(Arrays.asList(info.getSegments())));
    }

    /**
     * This is an internal method. internally used for unregister.
     * @deprecated This is an internal method.
     * @param handler
     * @throws VocServiceException
     */
    @Keep
    @PublicApi
    @Deprecated
    public void unregister(VocAysncResponseHandler handler) throws VocServiceException{
        Logger.e("AkaSdkLogger-map", "Deprecated. This is an internal action. no-op on this call");
    }

    @Keep
    @PublicApi
    @Deprecated
    public VocRegistrationStatus getRegistrationStatus() {
        Logger.e("AkaSdkLogger-map", "Deprecated. Refer the guide to see how the initialization is performed.");
        // The registration id is always empty; active reflects MapSdkInfo.isEnabled at call time.
        return new VocRegistrationStatus("", MapSdkInfo.isEnabled());
    }


    /**
     * This is an internal method. internally used for signOut.
     * @deprecated This is an internal method.
     * @param handler
     */
    @Keep
    @PublicApi
    @Deprecated
    public void signOut(VocAysncResponseHandler handler) {
        Logger.e("AkaSdkLogger-map", "Deprecated. This is an internal action.");
        AkaSessionHandler.signOut(mContext, handler);

    }

    @Keep
    @PublicApi
    @Deprecated
    public VocServiceResult updateSegmentSubscription(String[] segmentList)  {
        Logger.e("AkaSdkLogger-map", "Deprecated. Use AkaMap:subscribeSegments");
        // Unlike register, a null argument throws IllegalArgumentException instead of returning.
        if(segmentList==null){
            throw new IllegalArgumentException("segments == null");
        }
        // The result is created fresh and not updated by the subscription call, so it carries only
        // VocServiceResult's initial state.
        VocServiceResult vocServiceResult = new VocServiceResult();
        AkaMap.getInstance().subscribeSegments(new HashSet<>(Arrays.asList(segmentList)));
        return vocServiceResult;
    }

    @Keep
    @PublicApi
    @Deprecated
    public VocServiceResult performCacheFill() {
        Logger.e("AkaSdkLogger-map", "Deprecated. This is an internal action.");
        // As in updateSegmentSubscription, the result is not touched by the sync call, so the
        // isSuccess check in the property-driven fill sees only its initial state.
        VocServiceResult vocServiceResult = new VocServiceResult();
        AkaBackgroundService.getInstance(mContext).performCacheSync(mContext);
        return vocServiceResult;
    }

    @Keep
    @PublicApi
    @Deprecated
    public VocServiceResult clearCache() {
        Logger.e("AkaSdkLogger-map", "Deprecated. Use AkaMap:clearCache");
        VocServiceResult vocServiceResult = new VocServiceResult();
        AkaMap.getInstance().clearMapCache();
        return vocServiceResult;
    }

    @Override
    @Keep
    @PublicApi
    @Deprecated
    public MapConnectionParameters getConnectionParameters(final String urlPath) {
        Logger.e("AkaSdkLogger-map", "Deprecated. Use AkaMap:getConnectionParameters");
        // Returns null for a path never set or since removed. A null path throws
        // NullPointerException, because ConcurrentHashMap rejects null keys.
        return mConnectionParametersMap.get(urlPath);
    }

    /***
     * Stores connection parameters for the given URL path; passing null removes an existing entry.
     * @param connectionParameters
     */
    @Override
    @Keep
    @PublicApi
    @Deprecated
    public void setCustomConnectionParameters(String urlPath, MapConnectionParameters connectionParameters){
        Logger.e("AkaSdkLogger-map", "Deprecated. Use AkaMap:setCustomConnectionParameters");
        // Null parameters remove an existing entry, and non-null parameters add or replace one.
        // Null parameters for a path with no entry do nothing.
        if (mConnectionParametersMap.get(urlPath) != null && connectionParameters == null) {
            mConnectionParametersMap.remove(urlPath);
        } else if (connectionParameters != null){
            mConnectionParametersMap.put(urlPath, connectionParameters);
        }
    }
}

package com.akamai.android.sdk.net;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.AkaCommon;
import com.akamai.android.sdk.AkaMap;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.brotliinter.IAkaBrotli;
import com.akamai.android.sdk.cronet.IAkaCronetEngine;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.internal.AkaBackgroundService;
import com.akamai.android.sdk.internal.AkaNetworkQualityHandler;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.internal.AkaWebAnalyticsHandler;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.utils.AkaCommonUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the MAP SDK
 */
public class VocAccelerator implements AkaCommon.AkaCommonInitialization {
    /**
     * Class to maintain Event related information
     */
    public static class EventInfo {
        public String connectionType;
        public long ts;

        private EventInfo() {
        }
    }


    private static final String LOG_TAG = "VocAccelerator";

    private static final int DEFAULT_STAT_UPLOAD = 100;
    private static final Runnable ACTIVITY_ON_RESUME_TASK = new Runnable() {
        @Override
        public void run() {
            if (AkaSessionHandler.isKilled()) {
                return;
            }
            // Runs on the single-thread executor, so it can start before init's queued work has
            // finished; when mContext is still null (the SDK was never initialized) the whole
            // resume work is skipped.
            if (getInstance().mContext != null) {
                AkaNetworkQualityHandler.startNQDetection(getInstance().mContext);
                final String license = AkaSessionHandler.getLicense(getInstance().mContext);
                // A full sync is only requested once a license is stored; without a license the
                // sync step is skipped while NQ detection and the Cronet rebuild still run.
                if (!license.isEmpty()) {
                    AkaBackgroundService.getInstance(getInstance().mContext).performFullSync(getInstance().mContext, null);
                }
                // Passing false means the engine is rebuilt only when unexpired QUIC hints exist,
                // so a resume with no hints leaves the current engine as it is.
                getInstance().initCronetWithHints(false);
                try {
                    String path = AnaDiskUtils.getInternalStoragePath(getInstance().mContext);
                    AnaDiskUtils.usedMemory(path);
                } catch (Exception ignored) {
                }
            }
        }
    };

    /**
     * Package name and version of the host app
     */
    public static String sPackageName;
    /**
     * Singleton instance
     */
    @SuppressLint("StaticFieldLeak")
    private static final VocAccelerator sInstance = new VocAccelerator();

    private AkaNetUtils mNetUtils;

    /**
     * Counter of stats inserted since the last analytics upload.
     */
    private int mActiveStatCounter;

    /**
     * To log user activity
     */
    private Application.ActivityLifecycleCallbacks mActivityLifeCycleCallback;

    /**
     * for user activity measurement
     */
    private long mActivityStartTime = -1;
    private ConnectivityManager mConnectivityManager;

    /**
     * Holds Instance of Brotli class for de-compression
     */
    private IAkaBrotli mAkaBrotliDecoder;

    /**
     * Cronet engine wrapper, loaded by reflection from com.akamai.android.sdk.quic.AkaCronetEngineImpl
     */
    private IAkaCronetEngine mAkaCronetEngine;

    /**
     * Instance of {@link Context}
     */
    private Context mContext;
    /**
     * Handler used to submit tasks
     */
    private final ExecutorService mHandler;
    /**
     * Flag set when the app has at least one activity in its foreground
     */
    private volatile boolean mIsAppInForeground;


    private AkaMultiPathHandler mMultiPathHandler;

    /**
     * SDK shared preferences
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Listens to the telephony state changes
     */
    private PhoneStateListener mSignalStrengthListener;
    /* capabilities cache */
    private final Hashtable<String, Boolean> mSDKCapabilities;
    /* carrier and device type parameters */
    transient private volatile String mStaticParams;
    /**
     * Secure data store of SDK params
     */
    private SecurePreferenceReadHandler mPrefs;

    /**
     * Holds information about startEvent until stopEvent is called for the same
     */
    private final HashMap<String, EventInfo> mUserEventMap;

    /**
     * {@link TelephonyManager} to interact with sim
     */
    private TelephonyManager mTelephonyManager;

    /**
     * Automatically generated UUID to store the session ID
     */
    private volatile String mSessionId;
    private transient volatile int mSignalQuality;

    private final AkaFeedManager mFeedManager;

    private final ConcurrentHashMap<String, Long> mQuicMaxAgeMap;

    /**
     * Flag that indicates whether Map SDK is initialized or not
     */
    private boolean mInitialized;

    private VocAccelerator() {
        mUserEventMap = new HashMap<>();
        mHandler = Executors.newSingleThreadExecutor();
        mSDKCapabilities = new Hashtable<>();
        mSignalQuality = -1;
        mFeedManager = new AkaFeedManager();
        mQuicMaxAgeMap = new ConcurrentHashMap<>();
        mSessionId = "";
        mInitialized = false;
    }

    /**
     * Creates the signal strength listener and attaches it to the telephony manager
     */
    private synchronized void createSignalStrengthListener() {
        try {
            if (mSignalStrengthListener == null) {
                mSignalStrengthListener = new PhoneStateListener() {
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength sigStrength) {
                        synchronized (this) {
                            try {
                                mSignalQuality = getSignalQuality(sigStrength);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                };
                mTelephonyManager.listen(mSignalStrengthListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Collects the carrier information
     *
     * @return Carrier information, empty if unavailable
     */
    private String getCarrierInfo() {
        if (mTelephonyManager != null) {
            try {
                String carrierName = mTelephonyManager.getNetworkOperatorName();
                if (!TextUtils.isEmpty(carrierName)) {
                    String numericName= mTelephonyManager.getNetworkOperator();
                    if(!TextUtils.isEmpty(numericName)) {
                        // The operator code is split after its first three digits into the
                        // "mcc,mnc" form, e.g. "Carrier/310260" becomes "Carrier/310,260". A
                        // numeric code shorter than three characters makes substring throw; the
                        // catch turns that into an empty result.
                        return carrierName + "/"+numericName.substring(0,3)+","+numericName.substring(3);
                    }
                }
            } catch (Exception ig) {
            }
        }
        // An empty string means no carrier part is added to the static params.
        return "";
    }

    public static VocAccelerator getInstance() {
        return sInstance;
    }

    /**
     * Get the physical memory size of the device
     *
     * @return The physical memory size of the device
     */
    private float getPhysicalMemorySz() {
        // total memory in GB
        float totalMemory = -1;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/meminfo")));
            String loadLine;
            while ((loadLine = reader.readLine()) != null) {
                if (loadLine.toLowerCase().startsWith("memtotal")) {
                    String[] memCmd = loadLine.split("\\s+");
                    // MemTotal in /proc/meminfo is in kB, so dividing by 1024*1024 gives GB; for
                    // example 3915776 kB is about 3.73 GB.
                    totalMemory = Integer.parseInt(memCmd[1]) / (1024f * 1024f);
                    // Zero or a negative value is mapped to -1 so that callers only have to test
                    // for a positive size.
                    if (totalMemory <= 0) {
                        totalMemory = -1;
                    }
                    break;
                }
            }
        } catch (Exception ig) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {

                }
            }
        }

        // Returns -1 when the file is unreadable, the MemTotal line is missing, or the value does
        // not parse.
        return totalMemory;
    }

    /**
     * Create Runnable to post session information data to content provider
     *
     * @param ts           the timestamp where the activity was launched
     * @param duration     the duration of the activity
     * @param activityName the activity's name
     * @return the runnable
     */
    private Runnable getRunnable(final long ts, final long duration, final String activityName) {
        return new Runnable() {
            @Override
            public void run() {
                // Session stats are stored when "store_session" is enabled, or otherwise only
                // while the MAP SDK reports itself disabled.
                if (getSecurePreferenceBoolean("store_session", false)) {
                    insertSessionStats(ts, duration, activityName);
                } else if (!MapSdkInfo.isEnabled()) {
                    insertSessionStats(ts, duration, activityName);
                }
            }
        };
    }

    /**
     * Extracts the signal quality
     *
     * @param sigStrength holds the signal strength
     */
    private int getSignalQuality(SignalStrength sigStrength) {
        int signalQuality = -1;
        try {
            // getLevel() is only called on Android M or later, so older devices always report -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                signalQuality = sigStrength.getLevel();
            }
        } catch (Exception ignored) {
        }
        return signalQuality;
    }

    /**
     * Register and store a new listener for monitoring activity states
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initActivityLifecycleHandler() {
        mActivityStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
        mActivityLifeCycleCallback = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long now = AkaCommonUtils.getCurrentUTCTimeInMillis();
                // Measured from the last resume, so the duration covers one foreground stretch of
                // the activity being paused.
                long duration = now - mActivityStartTime;
                // Start time and duration are captured here on the calling thread, because a later
                // resume overwrites mActivityStartTime before the queued task can run.
                mHandler.submit(getRunnable(mActivityStartTime, duration, activity.getLocalClassName()));
                // This is cleared on each pause. When the next activity resumes, the flag is set
                // again, so it stays false only if nothing resumes.
                mIsAppInForeground = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivityStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
                mIsAppInForeground = true;
                mHandler.submit(ACTIVITY_ON_RESUME_TASK);
                AkaSessionHandler.updateLastFgTs(mContext, mActivityStartTime);
                // A new session id is made on every resume, so events logged after it carry a
                // different id than those logged before it.
                mSessionId = UUID.randomUUID().toString();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        };
    }

    /**
     * Initialize Brotli object
     */
    private void initBrotli() {
        try {
            Class<?> cl = Class.forName("com.akamai.android.sdk.brotli.AkaBrotliImpl");
            Constructor<?> con = cl.getConstructor(Context.class);
            mAkaBrotliDecoder = (IAkaBrotli) con.newInstance(mContext);
        } catch (ClassNotFoundException cnf) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": " + "akamai-brotli-lib not added to class path");
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": " + "Unable to fullSync brotli library " + e);
        }
    }

    /**
     * Initialize Cronet Engine
     */
    private void initCronetEngine() {
        try {
            Class<?> cl = Class.forName("com.akamai.android.sdk.quic.AkaCronetEngineImpl");
            Constructor<?> con = cl.getConstructor(Context.class);
            mAkaCronetEngine = (IAkaCronetEngine) con.newInstance(mContext);
            boolean useBr = getSecurePreferenceBoolean("use_brotli", false);
            mAkaCronetEngine.buildEngine(null, useBr);
        } catch (ClassNotFoundException cnf) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": " + "akamai-cronet-lib not added to class path");
        } catch (Exception e) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": " + " Unable to fullSync cronet library " + e);
        }
    }

    /**
     * Creates signal strength listener and attach it to main thread if thread object passed doesn't
     * has valid {@link Looper} object
     */
    private void initSignalStrengthListener() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            createSignalStrengthListener();
        } else {
            // Registering a PhoneStateListener needs a thread with a Looper, so from a worker
            // thread such as the executor the registration is posted to the main thread.
            new Handler(mContext.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    createSignalStrengthListener();
                }
            });
        }
    }


    private void initStaticParams() {
        StringBuilder sb = new StringBuilder();
        String carrierInfo = getCarrierInfo();
        if (!TextUtils.isEmpty(carrierInfo)) {
            sb.append("carrier=").append(carrierInfo);
        }
        float memorySize = getPhysicalMemorySz();
        if (memorySize > 0) {
            int deviceType;
            // Device classes by memory: up to 1 GB is 1, up to 2 GB is 2, anything larger is 3.
            // For example 1.5 GB gives 2 and 3.7 GB gives 3.
            if (memorySize <= 1) {
                deviceType = 1;
            } else if (memorySize <= 2) {
                deviceType = 2;
            } else {
                deviceType = 3;
            }

            // Uses ";" between parts only when a carrier part exists, e.g.
            // "carrier=Name/310,260;devicetype=3", or just "devicetype=3".
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append("devicetype=").append(deviceType);
        }
        // The field is volatile and read without a lock by getStaticParams; until this runs it is
        // null.
        synchronized (VocAccelerator.class) {
            mStaticParams = sb.toString();
        }
    }

    /**
     * Inserts user activity info into the content provider
     *
     * @param ts           the start time of the activity
     * @param duration     the duration of the activity
     * @param activityName name of the activity
     */
    private void insertSessionStats(long ts, long duration, String activityName) {
        // Rows are only inserted with a positive start time. The check duration < ts also drops a
        // duration computed against the initial value -1, which would be about the current epoch
        // time.
        if (mContext != null && ts > 0 && duration < ts) {
            ContentValues values = new ContentValues();
            values.put("timestamp", ts);
            values.put("duration", duration);
            values.put("name", activityName);
            mContext.getContentResolver().insert(AnaProviderContract.ACTIVITY_SESSION_STATS_URI, values);
            triggerAnalyticsIfNeeded();
        }
    }

    /**
     * Insert Event info into the content provider when analytics logging is enabled or the MAP SDK is disabled
     *
     * @param event          the event
     * @param ts             the start time of the event
     * @param te             the end time of the event
     * @param connectionType the connection type
     */
    private void insertUserEventToDB(final String event, final long ts, final long te, final String connectionType) {
        // Runs on the executor so the caller is never blocked by the preference lookup or the
        // provider insert.
        mHandler.submit(new Runnable() {
            @Override
            public void run() {
                boolean uploadEnabled = getSecurePreferenceBoolean("log_analytics", false);
                // Inserts when analytics logging is enabled, or otherwise only while the MAP SDK
                // reports itself disabled; with no context the event is dropped.
                if (mContext != null && (uploadEnabled || !MapSdkInfo.isEnabled())) {
                    ContentValues values = new ContentValues();
                    values.put("name", event);
                    values.put("starttime", ts);
                    values.put("stoptime", te);
                    values.put("connectiontype", connectionType);
                    values.put("sessionId", getSessionId());
                    mContext.getContentResolver().insert(AnaProviderContract.USER_EVENTS_URI, values);
                    triggerAnalyticsIfNeeded();
                }
            }
        });
    }

    /**
     * Register Signal strength listener to prepare for {@link VocAccelerator} class to handle strength changes.
     */
    private synchronized void registerSignalStrengthListener() {
        // Registers only once; a second call while a listener exists does nothing, and below
        // Android M nothing is registered.
        if (mTelephonyManager != null && mSignalStrengthListener == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                initSignalStrengthListener();
            }
        }
    }

    /**
     * Unregister activity listener and signal strength listener
     *
     * @param context the current application context
     */
    public static void removeData(Context context) {
        getInstance().unregisterActivityLifecyleListener();
        getInstance().addOrRemoveSigStrengthListener(false);
    }

    /**
     * Method to enable/disable Signal strength listener as per config obtained.
     *
     * @param enable true/false to enable/disable
     */
    public synchronized void addOrRemoveSigStrengthListener(boolean enable) {
        if (enable) {
            // Enabling is only honoured when "transport_opt" is on; otherwise the call does
            // nothing and leaves any existing listener in place.
            boolean isTransportOptEnabled = getInstance().getSecurePreferenceBoolean("transport_opt", false);
            if (!isTransportOptEnabled) {
                return;
            }
            registerSignalStrengthListener();
        } else {
            unregisterSignalStrengthListener();
        }
    }

    /**
     * Cleans header value string to remove invalid characters
     *
     * @param sbHeaderVal String that needs to be filtered
     * @return Filtered string
     */
    public StringBuilder checkHeaderValue(StringBuilder sbHeaderVal) {
        try {
            StringBuilder sbTmp = new StringBuilder();
            if (sbHeaderVal != null) {
                int iHdrValSize = sbHeaderVal.length();
                char charTmp;
                for (int index = 0; index < iHdrValSize; index++) {
                    charTmp = sbHeaderVal.charAt(index);
                    if (charTmp <= '\u001f' && charTmp != '\t' || charTmp >= '\u007f') {
                        continue;
                    }
                    sbTmp.append(charTmp);
                }
                // Returns a new builder, so the builder passed in is left unchanged.
                return sbTmp;
            } else {
                // A null input is returned as null.
                return sbHeaderVal;
            }

        } catch (Exception ignored) {

        }
        return sbHeaderVal;
    }

    public void clearCapabilities() {
        mSDKCapabilities.clear();
    }

    public Context getAppContext() {
        return mContext;
    }

    /**
     * @return brotliDecoder instance
     */
    public IAkaBrotli getBrotliDecoder() {
        return mAkaBrotliDecoder;
    }


    public ConnectivityManager getConnectivityManager() {
        return mConnectivityManager;
    }

    public IAkaCronetEngine getCronetEngine() {
        return mAkaCronetEngine;
    }

    public AkaFeedManager getFeedManager() {
        return mFeedManager;
    }

    public ExecutorService getHandler() {
        return mHandler;
    }

    public AkaMultiPathHandler getMultiPathHandler() {
        return mMultiPathHandler;
    }

    public AkaNetUtils getNetUtils() {
        return mNetUtils;
    }

    /**
     * Query {@link SecurePreferenceReadHandler} for boolean value
     *
     * @param key          the key for the required value
     * @param defaultValue the default value if no value was found
     * @return the boolean value
     */
    public boolean getSecurePreferenceBoolean(String key, boolean defaultValue) {
        // The first value read for a key is cached and returned from then on; only
        // putSecurePreferenceBooleanToCache or clearCapabilities change what later calls see.
        if (mSDKCapabilities.containsKey(key)) {
            return mSDKCapabilities.get(key);
        }
        try {
            // Throws while mPrefs is null, before init; the default is then returned and is not
            // cached.
            boolean flag = mPrefs.getBoolean(key, defaultValue);
            mSDKCapabilities.put(key, flag);
            return flag;
        } catch (Exception ignored) {
            if (mPrefs == null) {
                Logger.e("AkaSdkLogger-map", "SDK not initialized. Refer integration guide to see if there is any missing setup.");
            }
        }
        return defaultValue;
    }

    /**
     * Query {@link SecurePreferenceReadHandler} for string value
     *
     * @param key          the key for the required value
     * @param defaultValue the default value if no value was found
     * @return the value for the key
     */
    public String getSecurePreferenceString(String key, String defaultValue) {
        try {
            return mPrefs.getString(key, defaultValue);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Get the current session Id
     *
     * @return the current session Id
     */
    public String getSessionId() {
        // The prefix marks whether the id was read while an activity was resumed; before the first
        // id is made the result is just "FG_" or "BG_".
        if (mIsAppInForeground) {
            return "FG_" + mSessionId;
        } else {
            return "BG_" + mSessionId;
        }
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * Gets the Signal Strength if set to monitor
     *
     * @return returns signal strength else -1 if not set to monitor
     */
    public int getSignalStrength() {
        // Returns -1 before any signal callback, after the listener is removed, or below Android
        // M.
        return mSignalQuality;
    }

    public String getStaticParams() {
        return mStaticParams;
    }

    /**
     * Initializes the MAP SDK
     *
     * @param context  {@link Context} instance
     * @param akaMap {@link AkaMap} object with custom preference
     */
    public synchronized void init(final Context context, AkaMap akaMap) {
        // Only the first call has any effect; later calls, even with a different context or
        // AkaMap, are ignored.
        if (!mInitialized) {
            // The application context is kept, so this singleton holds no activity.
            // registerActivityLifecyleListener relies on it being an Application.
            mContext = context.getApplicationContext();
            mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Must be created before registerActivityLifecyleListener, because a resume callback
            // can read secure preferences through the executor.
            mPrefs = new SecurePreferenceReadHandler(mContext);

            registerActivityLifecyleListener();

            mMultiPathHandler = new AkaMultiPathHandler(mContext);
            mSharedPreferences = AnaUtils.getSDKSharedPreferences(mContext);


            mNetUtils = new AkaNetUtils(mConnectivityManager);
            final String version = AnaUtils.getHostAppVersion(mContext);
            sPackageName = mContext.getPackageName() + (TextUtils.isEmpty(version) ? "" : ("/" + version));
            AkaCommon.addListener(this);
            // The slower setup runs on the single-thread executor, so this task runs before any
            // task submitted after init returns, including the feed manager init below.
            mHandler.submit(new Runnable() {
                @Override
                public void run() {
                    Logger.d("AkaSdkLogger-map", "VocAcceleratorMAP instance created");
                    initCronetEngine();
                    // The key is stored before mNetUtils.init and the other later steps in this
                    // same task.
                    new AkaCryptoHandler(mContext).storeKey();
                    mNetUtils.init(mContext);
                    initStaticParams();
                    // Runs after initStaticParams and on the executor thread, which has no Looper,
                    // so the listener registration is posted to the main thread.
                    addOrRemoveSigStrengthListener(true);
                    initBrotli();
                    // Replaces the empty session id set in the constructor, unless a resume has
                    // already made one.
                    mSessionId = UUID.randomUUID().toString();
                }
            });
            initializeFeedManager();
            // Set at the end of the synchronized method, so a racing caller waits here and then
            // sees the SDK as initialized.
            mInitialized = true;
        }
    }

    /**
     * Rebuilds the cronet engine with the quic hints that have not expired yet.
     *
     * @param forceRefresh flag to build engine unconditionally
     */
    public void initCronetWithHints(boolean forceRefresh) {

        boolean useBr = VocAccelerator.getInstance().getSecurePreferenceBoolean("use_brotli", false);
        // Only hosts whose stored expiry time is still in the future are passed as hints. Expired
        // entries stay in the map and are filtered again on each call.
        if (mAkaCronetEngine != null && !mQuicMaxAgeMap.isEmpty()) {
            List<String> hints = new ArrayList<>();
            for (Map.Entry<String, Long> entry : mQuicMaxAgeMap.entrySet()) {
                if (entry.getValue() > System.currentTimeMillis()) {
                    hints.add(entry.getKey());
                }
            }
            mAkaCronetEngine.buildEngine(hints, useBr);
        } else if (mAkaCronetEngine != null && forceRefresh) {
            mAkaCronetEngine.buildEngine(null, useBr);
        }
    }


    @Override
    public void initializationStatus(boolean status) {
        if (status) {
            setupInterceptor();
        }
    }

    /**
     * Initialize the feed manager
     */
    public void initializeFeedManager() {
        mHandler.submit(new Runnable() {
            @Override
            public void run() {
                mFeedManager.init(mContext);
            }
        });
    }

    /**
     * Get the App running state
     *
     * @return true if the app has an activity in its foreground, false otherwise
     */
    public boolean isAppInForeground() {
        return mIsAppInForeground;
    }

    public boolean isURLCachedAndReady(String url) {
        return mFeedManager.isURLCachedAndReady(url);
    }

    /**
     * Inserts logEvent into the content provider when analytics logging is enabled or the MAP SDK is disabled
     *
     * @param event the event
     * @param ts    the timestamp
     */
    public void logEvent(final String event, final long ts) {
        mHandler.submit(new Runnable() {
            @Override
            public void run() {
                boolean uploadEnabled = getSecurePreferenceBoolean("log_analytics", false);
                if (mContext != null && (uploadEnabled || !MapSdkInfo.isEnabled())) {
                    ContentValues values = new ContentValues();
                    values.put("name", event);
                    values.put("timestamp", ts);
                    values.put("sessionId", getSessionId());
                    mContext.getContentResolver().insert(AnaProviderContract.EVENT_LOG_URI, values);
                    triggerAnalyticsIfNeeded();
                }
            }
        });
    }


    /**
     * Clear the FeedManager when cache is cleared
     */
    public void onClearCache() {
        mHandler.submit(new Runnable() {
            @Override
            public void run() {
                mFeedManager.clearAll();
            }
        });
    }

    /**
     * Notify the feed manager of feeds automatically removed
     *
     * @param ids the removed ids
     */
    public void onDelete(final Set<String> ids) {
        mHandler.submit(new Runnable() {
            @Override
            public void run() {
                if (ids != null) {
                    for (String id : ids) {
                        mFeedManager.removeFeedWithID(id);
                    }
                }
            }
        });
    }

    /**
     * Insert a new feed into the FeedManager
     *
     * @param id  the feed's id
     * @param url the feed's url
     */
    public void onInsert(String id, String url) {
        mFeedManager.insert(id, url);
    }

    /**
     * Update the resource ready state of the feed on completeness
     *
     * @param id    the feed's id
     * @param ready true if the resource is ready, false otherwise
     */
    public void onUpdate(String id, boolean ready) {
        mFeedManager.updateResourceReady(id, ready);
    }

    /**
     * Store the boolean in cache to ensure persisted data is consistent with runtime data
     *
     * @param key   the key of the value
     * @param value the updated value
     */
    public void putSecurePreferenceBooleanToCache(String key, boolean value) {
        mSDKCapabilities.put(key, value);
    }


    /**
     * Register activity listener
     */
    public synchronized void registerActivityLifecyleListener() {
        if (mActivityLifeCycleCallback == null) {
            // The start time is set when the listener is created, so a pause that comes before any
            // resume still gets a positive start time.
            initActivityLifecycleHandler();
            ((Application) mContext).registerActivityLifecycleCallbacks(mActivityLifeCycleCallback);
        }
    }

    /**
     * Sets up the http/s protocol handler
     */
    public void setupInterceptor() {
        boolean setup = AkaDefHttpProtocolBinder.init();
        if (setup) {
            AkaLogger.in("AkaSdkLogger-map", LOG_TAG, "Http/s protocol handler setup successful");
        } else {
            AkaLogger.in("AkaSdkLogger-map", LOG_TAG, "Http/s protocol handler setup unsuccessful");
        }
    }

    /**
     * Put startEvent info into eventMap
     *
     * @param event the event name
     * @param ts    timestamp
     */
    public synchronized void startEvent(String event, long ts) {
        EventInfo info = new EventInfo();
        info.ts = ts;
        // The connection type is taken at start, and stopEvent reports that value rather than the
        // type at stop time.
        info.connectionType = AkaHttpUtils.getConnectionType();
        // Starting the same event name again replaces the earlier start time.
        mUserEventMap.put(event, info);
    }

    /**
     * Post event info to content provider
     *
     * @param event the event name
     * @param te    the end time of the event
     */
    public synchronized void stopEvent(String event, long te) {
        // Removing the entry means a second stopEvent for the same name does nothing, as does a
        // stop without a start.
        EventInfo eventInfo = mUserEventMap.remove(event);
        if (eventInfo != null) {
            insertUserEventToDB(event, eventInfo.ts, te, eventInfo.connectionType);
        }
    }

    /**
     * Submit {@link Runnable} to the handler's single thread executor
     *
     * @param task the task to be submitted
     */
    public void submitTask(Runnable task) {
        mHandler.submit(task);
    }

    /**
     * Update feed stats in the content provider
     *
     * @param feedItem        the feed item
     * @param statTime        the updated accessTime
     * @param incrementAccess true if need to increment the access count, false otherwise
     */
    public void updateFeedStats(final AnaFeedItem feedItem, final long statTime, final boolean incrementAccess) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                // The class lock makes the read of the stored stats and the update below one step
                // with respect to other holders of this lock.
                synchronized (VocAccelerator.class) {
                    if (feedItem != null) {
                        long count = feedItem.getAccessCount();
                        // Both values only move forward: the highest count and the latest access
                        // time among memory, the store and the new call win, e.g. a memory count
                        // of 4 and a stored count of 6 become 7 when incrementing.
                        long lastAccessTime = Math.max(statTime, feedItem.getAccessTs());
                        try {
                            String[] args = new String[]{feedItem.getId()};
                            Cursor c = mContext.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS, new String[]{"viewcount", "accessts"}, "_id=?", args, null);
                            if (c != null) {
                                if (c.moveToFirst()) {
                                    count = Math.max(c.getLong(0), count);
                                    lastAccessTime = Math.max(lastAccessTime, c.getLong(1));
                                }
                                c.close();
                            }
                            ContentValues values = new ContentValues();
                            // Without incrementAccess only the access time is written, and the
                            // view count column is left unchanged.
                            if (incrementAccess) {
                                count++;
                                values.put("viewcount", count);
                            }
                            values.put("accessts", lastAccessTime);
                            mContext.getContentResolver().update(AnaProviderContract.FEEDSTATS_URI, values, "_id=?", args);
                        } catch (Exception ex) {
                            Logger.dd("AkaSdkLogger-map", " Failed to update stats for id: " + feedItem.getId() + ", ex: " + ex);
                        }
                    }
                }
            }

        });
    }

    public void updateQuicMaxAge(String baseHost, long maxAgeMillis) {
        // The value is read as an absolute expiry time, compared against currentTimeMillis, not as
        // a duration.
        mQuicMaxAgeMap.put(baseHost, maxAgeMillis);

    }

    /**
     * Increments the counter of inserted stats.
     * Triggers the analytics upload once the counter reaches the threshold stored in the shared preferences.
     */
    private void triggerAnalyticsIfNeeded() {
        // The counter is kept in memory only, so stats inserted before a process restart are not
        // counted. It is touched from executor tasks and also from the caller's thread in the
        // session runnable path.
        mActiveStatCounter++;
        // The threshold is read from the shared preferences on every call, so a changed value
        // takes effect on the next insert; it defaults to 100.
        int lim = AnaUtils.getSDKSharedPreferences(mContext).getInt("upload_threshold", DEFAULT_STAT_UPLOAD);
        if (mActiveStatCounter >= lim) {
            // Reset before the upload is queued, so the next batch counts from zero even if the
            // upload fails.
            mActiveStatCounter = 0;
            submitTask(new Runnable() {
                @Override
                public void run() {
                    AkaWebAnalyticsHandler.sendWebAnalytics(mContext);
                }
            });
        }
    }

    /**
     * Unregisters activity Lifecycle listener
     */
    private synchronized void unregisterActivityLifecyleListener() {
        if (mActivityLifeCycleCallback != null) {
            ((Application) mContext).unregisterActivityLifecycleCallbacks(mActivityLifeCycleCallback);
            mActivityLifeCycleCallback = null;
        }
        // Cleared here because no pause callback will arrive once the listener is removed.
        mIsAppInForeground = false;
    }

    /**
     * Unregister/detach signal strength listener from {@link TelephonyManager}
     */
    private synchronized void unregisterSignalStrengthListener() {
        try {
            // Reset first, so the strength reads -1 as soon as monitoring stops.
            mSignalQuality = -1;
            if (mTelephonyManager != null && mSignalStrengthListener != null) {
                mTelephonyManager.listen(mSignalStrengthListener, PhoneStateListener.LISTEN_NONE);
                mSignalStrengthListener = null;
            }
        } catch (Exception ignored) {
        }
    }

}

package com.application.zomato.app;

import navigation.photos.ServiceHolder;
import app.integration.AppFeatureBridge;
import app.bridge.EditionBridge;
import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;
import app.location.core.LocationHub;
import app.location.core.LocationContextProvider;
import app.location.core.LocationController;
import app.location2.ZomatoLocationManager;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.application.zomato.location.search.ConsumerLocationSearchActivity;
import android.annotation.SuppressLint;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import app.location2.LocationRegistry;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.application.zomato.R;
import com.zomato.commons.common.CoreKit;
import com.zomato.notifications.notification.channels.AppNotificationChannel;
import com.zomato.commons.common.CoreKitMainAppCommunicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.zomato.commons.workers.PeriodicSyncWorker;
import com.library.zomato.calleridprovider.workers.RiderNumberSyncWorker;

import app.bridge.AppLifecycleTracker;
import app.bridge.CacheDatabaseHelper;
import app.chat.ChatManager;
import app.cache.CacheHelper;
import app.holder.AppHolder;
import app.restaurant.registry.Registry;
import app.notifications.NotificationsController;
import app.notifications.config.NotificationConfig;
import app.login2.OauthJumboEvents;
import app.utils.Prefs;
import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.network.NetworkConfig;
import app.network.NetworkClient;
import app.analytics.AnalyticsTracker;
import app.bridge.AppIdProvider;
import app.network.NetworkHeaders;
import app.analytics5.AppCallbacks;
import app.bridge.ResponseCache;
import app.config.interceptor.AnalyticsInterceptor;
import com.zomato.commons.logging.ZCrashLogger;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import okhttp3.Interceptor;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import app.utils.ResourceHelper;
import app.utils.ResourceUtils;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.db.SSIDLocationDatabase;
import com.library.zomato.ordering.db.SSIDLocationWrapper;
import com.library.zomato.ordering.db.SavedCartDB;
import f.a.a.a.cart.SavedCartHolder;
import io.branch.referral.Branch;
import login.core.LoginComponents;
import notification.channel.ChannelManager;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The application. It sets up the settings store, the common kit (it is the kit's
 * {@link CoreKitMainAppCommunicator}) and the resource helpers before any screen runs, and keeps
 * the app-wide state that the screens share: the current city, the device position and whether
 * the first activity has run.
 */
public class ZomatoApp extends Application implements CoreKitMainAppCommunicator, Configuration.Provider, AppCallbacks,
        LocationContextProvider, ChatManager.ChatHost {

    /** Set in {@link #onCreate()}. */
    public static ZomatoApp instance;

    /** Sends an analytics event through the session's trackers, when there is a session. */
    public void trackEvent(app.analytics5.ZAnalyticEvent event) {
        app.analytics5.SessionManager sessionManager = app.analytics5.SessionManager.getInstance();
        if (sessionManager != null) {
            sessionManager.sendEvent(event);
        }
    }

    /** The current city's id; the location manager writes it when a location with a city is applied. */
    public int retryCount;
    /** The city id that the screens send with their requests. */
    public int cityId;
    public double latitude;
    public double longitude;
    /** Set once the first activity of this process has been created. */
    public boolean isRunning;
    /** The state of the home location load, as the location manager sets it. */
    public int locationState;
    /** The app-wide location listener: the device location request reports to it, the location managers hear from it. */
    public LocationHub locationListener;
    /** The screens that follow the device location (the restaurant map); it observes {@link #locationListener}. */
    public final LocationRegistry locationRegistry = new LocationRegistry();

    private final CookieJar cookieJar = new MemoryCookieJar();

    public static ZomatoApp getInstance() {
        return instance;
    }

    /**
     * The device location without Play Services: one fix from the platform's network provider,
     * handed to {@link #locationListener} like the Play Services request's.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationListener.onLocationUnavailable(false, null);
            return;
        }
        locationListener.onLocationLoading();
        try {
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER,
                    location -> locationListener.onLocationChanged(location), Looper.getMainLooper());
        } catch (SecurityException e) {
            locationListener.onLocationUnavailable(false, e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHolder.application = this;
        // The registry slot through which the restaurant screens reach the app (its city id).
        Registry.instance = new app.bridge.AppHolder(this);
        ResourceHelper.context = this;
        // The network state checks (NetworkUtils.isNetworkAvailable) read the app's context from here.
        app.analytics5.SessionManager.getInstance().context = this;
        Prefs.prefs = getSharedPreferences("application_settings", Context.MODE_PRIVATE);
        locationListener = new LocationHub();
        locationListener.getLocationHubData().add(locationRegistry);
        // The context that the order hub's tasks toast and read resources with.
        app.cache.OrderRequestHub.appContext = this;
        // The photo comment, Pro plan and gold unlock tasks read their context from the upload helper.
        app.eventbus.UploadActionHelper.setAppContext(this);
        // The aero bar's manager: its blur and its MQTT client (unsubscribed when the last tracked screen leaves) use this context.
        app.zalvorix.ZalvoRixManager.sInstance.context = this;
        // The saved cart and the Wi-Fi name to location pairs; their DAOs are called synchronously.
        SavedCartHolder.INSTANCE.setSavedCartDb(Room.databaseBuilder(this, SavedCartDB.class, "saved_cart_db")
                .allowMainThreadQueries().build());
        SSIDLocationWrapper.INSTANCE.setDatabase(Room.databaseBuilder(this, SSIDLocationDatabase.class,
                "ssid_location_db").allowMainThreadQueries().build());
        CoreKit.init(this);
        ResourceUtils.init(this);
        // The image loader's requests that have no view (the customisation sheet's preloaded tile images) use this context.
        com.zomato.zimageloader.ZImageLoader.appContext = this;
        // The UI library reaches the app (resources, preferences, Gson, tracking) through this bridge.
        app.core.state.AppBridgeHolder.INSTANCE.setBridge(app.action.types.ActionBridge.INSTANCE);
        // Analytics reads its own preferences (session id, queued events) once its app provider is set.
        AnalyticsTracker.init(AppIdProvider.instance);
        // The network layer reaches the app through AppCallbacks: headers, cache and crash log user.
        NetworkHeaders.contextProvider = this;
        AppConfig2.listener = this;
        NetworkClient.INSTANCE.setFallbackConfig(this);
        // The app's API ("Zomato" tag): RetrofitHelper's services and AppConfig2's server, client id and
        // user agent are read from this config. The server is a setting (res/values/network.xml).
        String server = getString(R.string.api_server);
        PackageInfo info = packageInfo();
        RetrofitHelper.INSTANCE.initialize(new NetworkConfig(server + "v2/", server, getString(R.string.api_client_id),
                getString(R.string.api_key), info == null ? 0 : info.versionCode,
                info == null || info.versionName == null ? "" : info.versionName,
                System.getProperty("http.agent", ""), false, new kotlin.Pair<>("", ""), null), "Zomato");
        // The payments kit's settings: the app's context and its provider (country, city, referral page).
        app.payments.common.PaymentConfig.getInstance().provider = new AppPaymentProvider();
        app.payments.common.PaymentConfig.getInstance().provider.initialize(this);
        // The OAuth login reports its steps as analytics events.
        LoginComponents.Companion.setOauthJumboEvent(OauthJumboEvents.INSTANCE);
        // The login kit's OAuth session (LoginApiImpl and the login screens cast it to LoginSession).
        LoginComponents.Companion.setOauthNetworkUtil(app.login2.LoginSession.INSTANCE);
        // The login kit's config: with it set, a login config's page_config items are parsed.
        LoginComponents.Companion.setLoginConfig(app.login2.InstanceProvider.INSTANCE);
        // The session contract (signed-in user, device id, events) is the app's AppSession.
        new app.analytics5.AppSession(this).init();
        // The activity lifecycle tracker: sessions, the start config and the app blocker.
        registerActivityLifecycleCallbacks(new app.bridge.AppLifecycleTracker());
        // Google sign-in asks an id token for the server's client id (res/values/sign_in.xml).
        app.login.GoogleLoginHelper.init(getString(R.string.google_server_client_id));
        // The Facebook SDK starts with the manifest's app id (res/values/sign_in.xml).
        com.facebook.FacebookSdk.sdkInitialize(this);
        // The splash screen opens Branch sessions for deferred deep links; they need the app's instance.
        Branch.getAutoInstance(this);
        // WorkManager starts on demand with this app's configuration; the workers that the receivers and
        // the push service queue need it before their first call.
        WorkManager.getInstance(this);
        // The notification channels that pushes are shown in; a push that names none goes to "others".
        ChannelManager channels = new ChannelManager(this, Arrays.asList(
                new AppNotificationChannel("alerts", getString(R.string.notification_channel_alerts)),
                new AppNotificationChannel("alerts_extended", getString(R.string.notification_channel_alerts_extended)),
                new AppNotificationChannel("chat", getString(R.string.notification_channel_chat)),
                new AppNotificationChannel("media_upload", getString(R.string.notification_channel_media_uploads)),
                new AppNotificationChannel("offers", getString(R.string.notification_channel_offers)),
                new AppNotificationChannel("others", getString(R.string.notification_channel_others)),
                new AppNotificationChannel("social", getString(R.string.notification_channel_social)),
                new AppNotificationChannel("voip_call", getString(R.string.notification_channel_voip_call))), "others");
        channels.initialize();
        NotificationsController.init(this, new NotificationConfig(this), channels);
        // The saved city applies until a location is loaded.
        retryCount = Prefs.getInt("city_id", 0);
        cityId = retryCount;
        // The screens reach the location managers and the location search through LocationController's instance.
        LocationController.Companion.assignInstance(new LocationController(this));
        // The order kit's and the edition screens' bridges to the app's pages (each one registers itself where its screens read it).
        ServiceHolder.Companion.setInstance(new AppFeatureBridge(this));
        new EditionBridge();
        // The order kit's context (home's requests trace through it), for a start that passes no Splash; after its
        // delegate, which the kit reads when it is made.
        OrderSDK.getInstance().context = this;
        // App shortcuts: the availability rules, the intent factory and the controller that Splash publishes through.
        app.shortcut.ShortcutCache.INSTANCE.setShortcuts(new app.shortcuts.availability.ShortcutAvailabilityProvider().getAvailabilities());
        app.shortcut.ShortcutCache.INSTANCE.setManager(new app.shortcuts.ShortcutIntentFactory());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) app.shortcut.ShortcutCache.INSTANCE.setShortcutController(new app.shortcut.impl.DefaultShortcutController(this));
        // The booking navigator (its listener, callback and tracker), as a login sets it, for a user signed in on an earlier run.
        app.cache2.SettingsInitializer.initialize(this);
        // The review and photo screens reach the app (drafts, review pages, ordering) through the provider registry.
        ProviderRegistry.provider = new ReviewRouter(this);
        // Home's device location: the one location manager hears this app's location listener (it joins the
        // first app's listener when it is made; a new app instance, as each test makes, has a new listener).
        if (!locationListener.getLocationHubData().contains(ZomatoLocationManager.INSTANCE)) {
            locationListener.getLocationHubData().add(ZomatoLocationManager.INSTANCE);
        }
    }

    /** Each of LocationController's managers is the app's one location manager. */
    @NonNull
    @Override
    public BaseLocationManager createLocationManager() {
        return ZomatoLocationManager.INSTANCE;
    }

    /**
     * The app's location search (the consumer one, which makes a pick the app's location), with the
     * starter's config as its extras.
     */
    @NonNull
    @Override
    public Intent createIntent(@NonNull Activity context, @NonNull LocationSearchActivityStarterConfig config) {
        return ConsumerLocationSearchActivity.Companion.createIntent(context, config);
    }

    @Override
    public void start(@NonNull Activity context, @NonNull LocationSearchActivityStarterConfig config) {
        // The callers (the edit profile city, the brand page) wait for the pick under 17011.
        context.startActivityForResult(createIntent(context, config), 17011);
    }

    @Override
    public void startForResult(@NonNull Activity context, @NonNull LocationSearchActivityStarterConfig config, int requestCode) {
        context.startActivityForResult(createIntent(context, config), requestCode);
    }

    @Override
    public void startForFragment(@NonNull Fragment fragment, @NonNull LocationSearchActivityStarterConfig config, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.requireActivity(), config), requestCode);
    }

    /** A push's payload: the unread count listeners (PushReceiver) fetch the count again. */
    @Override
    public void handleMessage(@NonNull Context context, @NonNull Bundle bundle, @NonNull String json) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gcm-push-notification").putExtras(bundle));
    }

    @NonNull
    @Override
    public Interceptor getInterceptor() {
        return new AnalyticsInterceptor();
    }

    /** Called when a network tag is found uninitialized: cached responses may be stale, so expired ones go. */
    @Override
    public void clearCache() {
        ResponseCache.clearExpired();
    }

    @NonNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setUserId(@NonNull String identity) {
        ZCrashLogger.setCustomMessage(identity);
    }

    /** The present latitude, sent as X-Present-Lat. */
    @Override
    public double getDensity() {
        return latitude;
    }

    /** The present longitude, sent as X-Present-Long. */
    @Override
    public double getScale() {
        return longitude;
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Gets the ordering kit ready before a screen opens a menu or a cart: its context, and the
     * database that the cached menu responses are read from.
     */
    public void initOrderSdk() {
        OrderSDK.getInstance().context = getApplicationContext();
        if (CacheHelper.cacheDb == null) {
            CacheHelper.cacheDb = new CacheDatabaseHelper(this);
        }
    }

    /**
     * Schedules the periodic sync (the session's pending items, such as the push token
     * registration) and the rider number sync (the caller id directory's masked numbers) once a
     * day while the device is online; a schedule that is already queued is kept.
     */
    public void schedulePeriodicSync() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PeriodicSyncWorker.class, 1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(PeriodicSyncWorker.Companion.getTAG(),
                ExistingPeriodicWorkPolicy.KEEP, request);
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(RiderNumberSyncWorker.Companion.getTAG(),
                ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(RiderNumberSyncWorker.class, 1, TimeUnit.DAYS)
                        .setConstraints(constraints).build());
    }

    /** The chat's app state, sent as its tags' city_id: the current city's id. */
    @Override
    public int getAppState() {
        return retryCount;
    }

    /** The chat's app type: the one that the app's analytics events send. */
    @Override
    public String getAppType() {
        return "normal";
    }

    /** The version code that the network config is given. */
    @Override
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The chat's access token, where ChatPrefs reads it. */
    @Override
    public void setAccessToken(String token) {
        Prefs.putString("chat_access_token", token);
    }

    /** The chat's current activity, kept where the lifecycle tracker keeps the resumed one. */
    @Override
    public void setCurrentActivity(Activity activity) {
        AppLifecycleTracker.currentActivityRef = new WeakReference<>(activity);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @NonNull
    @Override
    public String getComponentName() {
        return getPackageName();
    }

    @Override
    public int getCountryId() {
        return Prefs.getInt("country_id", 0);
    }

    @Override
    public double getUserDefinedLatitude() {
        return latitude;
    }

    @Override
    public double getUserDefinedLongitude() {
        return longitude;
    }

    /** No attribution SDK is in the build, so there is no install id to send. */
    @Override
    public String getAppsflyerUid() {
        return null;
    }

    @NonNull
    @Override
    public CookieJar cookieJar() {
        return cookieJar;
    }

    @Override
    public String getMqttServerUri() {
        String uri = Prefs.getString("mqtt_server_uri", "");
        return uri.isEmpty() ? null : uri;
    }

    /**
     * The app and device details that a feedback is sent with (the same text as the crash report's
     * add_info): version, city, entity, location, user, user agent, device, install id, connection.
     */
    public String getDeviceInfo(Context context) {
        LocationController.LocationHelper locationHelper = LocationController.Companion;
        String entity = locationHelper.getEntityType() + " : " + locationHelper.getEntityId();
        return "App Version      : " + AppConfig2.getVersionName()
                + "\nSelected City    : " + retryCount
                + "\nSelected Entity  : " + entity
                + "\nGeo Entity       : " + entity
                + "\nLocation         : " + latitude + " , " + longitude
                + "\nUser Id          : " + Prefs.getInt("uid", 0)
                + "\nUser Agent       : " + NetworkUtils.getUserAgent() + NetworkUtils.buildDeviceQuery()
                + "\nDevice Info      : " + Build.MANUFACTURER + ", " + Build.BRAND + ", " + Build.MODEL
                + "\nIdentifier(uuid) : " + Prefs.getString("app_id", "")
                + "\nConnection       : " + NetworkUtils.getNetworkDescription(context) + "\n";
    }

    /**
     * Gets the food-at-work SDK ready: it is handed the app as its host (context, session, aero bar,
     * deep links), once per process; the screens that show food-at-work content call this first.
     */
    public static void initPrivoLia() {
        app.sdk.AppFwSdkHost.install(instance);
    }

    /**
     * Keeps the cookies that responses set, for the life of the process; a newer cookie replaces
     * one of the same name, domain and path, and expired ones are dropped.
     */
    static final class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> newCookies) {
            for (Cookie cookie : newCookies) {
                for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
            }
        }

        @NonNull
        @Override
        public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}

/*
 * Launch screen that registers home-screen shortcuts, schedules background sync and device-token
 * work, and sends a login-config request. It also starts a Branch session whose callback resolves
 * a deferred deeplink off the main thread. A resolved deeplink is saved to preferences and
 * announced by a local broadcast, so screens opened after the splash can still pick it up.
 * onCreate, onStart and onNewIntent all pass the same branchListener to Branch, so each session
 * init or reinit can start its own DeeplinkTask. routeToNextScreen sends a user with no stored uid
 * to login and anyone else to the home screen.
 */
package com.application.zomato.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.commons.logging.ZCrashLogger;

import app.search.fragment.listeners.SearchDeeplinkConfig;
import app.location.CurrencyFormatter;
import app.shortcut.ShortcutCache;
import app.shortcut.ShortcutModel;
import app.shortcut.impl.ShortcutController;
import app.login.LoginRepository;
import app.login.AllowedLoginsCallback;
import app.ui.listeners2.SplashLoginSuccessCallback;
import app.ui.listeners2.SplashLoginFailureCallback;
import app.ui.listeners2.SplashProceedRunnable;
import app.notifications.DeviceTokenJob;
import app.notifications.NotificationsController;
import app.perf.TraceManager;
import app.utils.Prefs;
import app.network.NetworkHeaders;
import app.bridge.AppUtils;
import app.cache2.AppPreferences;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import login.core.LoginApi;
import app.json.VersionMapProvider;

import io.branch.referral.BranchError;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Wall-clock time taken at the end of onCreate, just before the one-second proceed runnable is
     * posted.
     */
    public long startTime;
    /** When the login config request was sent; its success is tracked with the time it took. */
    public long loginConfigStartTime;
    /**
     * Guard that lets navigateToLogin start the login screen at most once, even when it is called
     * more than once.
     */
    public boolean navigated = false;
    public boolean finishedFlag = false;
    /**
     * Each Branch result is handed to a new DeeplinkTask on the thread-pool executor. JSON parsing
     * and analytics therefore run off the main thread, and several tasks may run in parallel.
     */
    public Branch.BranchReferralInitListener branchListener = new Branch.BranchReferralInitListener() {
        public void onInitFinished(JSONObject refParams, BranchError error) {
            new DeeplinkTask(refParams, error).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    };

    /**
     * Turns one Branch init result into a deeplink URL or null. doInBackground parses and tracks;
     * onPostExecute stores and broadcasts on the main thread.
     */
    public class DeeplinkTask extends AsyncTask<String, String, String> {
        public JSONObject deeplinkData;
        public BranchError branchError;

        public DeeplinkTask(JSONObject deeplinkData, BranchError branchError) {
            this.deeplinkData = deeplinkData;
            this.branchError = branchError;
        }

        @Override
        public String doInBackground(String... params) {
            BranchError error = this.branchError;
            String result = null;
            // A URL is returned only when the payload has both deeplink_url and +match_guaranteed.
            // Without the second key nothing is returned, though the received event and the
            // tracking URL are still recorded.
            if (error == null && deeplinkData != null) {
                try {
                    AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
                    eventBuilder.eventName = "branch_deeplink_received";
                    // Missing keys are sent as empty strings instead of letting getString throw.
                    eventBuilder.variable1 = deeplinkData.has("jumbo_key_name") ? deeplinkData.getString("jumbo_key_name") : "";
                    eventBuilder.variable2 = deeplinkData.has("deeplink_url") ? deeplinkData.getString("deeplink_url") : "";
                    eventBuilder.url = deeplinkData.toString();
                    eventBuilder.send();
                    if (deeplinkData.has("deeplink_url")) {
                        String string = deeplinkData.getString("deeplink_url");
                        // getString throws JSONException when ~referring_link is absent. That
                        // skips the rest of this block, the exception is logged below, and no URL
                        // is returned.
                        Prefs.putString("DEEPLINK_TRACKING_URL_KEY", deeplinkData.getString("~referring_link"));
                        if (deeplinkData.has("+match_guaranteed")) {
                            boolean matchGuaranteed = deeplinkData.getBoolean("+match_guaranteed");
                            // Unguaranteed matches are rejected only for URLs containing one of
                            // two fixed fragments (one plain, one percent-encoded), and only once
                            // network headers are initialized. Example: match_guaranteed false
                            // with any other URL still reaches appendMatchGuaranteedParam with
                            // false.
                            if (NetworkHeaders.isInitialized && !matchGuaranteed
                                    && (string.contains("zomato.com/u_wv") || string.contains("www.zomato.com%2Fu_wv"))) {
                                AnalyticsEvent.AnalyticsEventBuilder rejectedBuilder = AnalyticsEvent.builder();
                                rejectedBuilder.eventName = "branch_deeplink_received";
                                rejectedBuilder.variable1 = "Rejected due to no match guaranteed";
                                rejectedBuilder.variable2 = deeplinkData.toString();
                                rejectedBuilder.send();
                            } else {
                                // The URL and its match flag go to appendMatchGuaranteedParam, and
                                // its return value becomes the task result.
                                result = AppUtils.appendMatchGuaranteedParam(string, matchGuaranteed);
                            }
                        }
                    }
                } catch (JSONException e) {
                    ZCrashLogger.logException(e);
                }
            } else if (error != null) {
                AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
                eventBuilder.eventName = "branch_deeplink_error";
                BranchError branchError = this.branchError;
                eventBuilder.variable1 = branchError.getMessage();
                eventBuilder.variable2 = String.valueOf(branchError.getErrorCode());
                eventBuilder.send();
            }
            return result;
        }

        @Override
        public void onPostExecute(String deeplinkUrl) {
            Activity activity = Splash.this;
            // Null or empty results are dropped, so rejected or failed lookups write nothing and
            // send no broadcast. A stored URL outlives this activity in preferences.
            if (!TextUtils.isEmpty(deeplinkUrl) && activity.getApplicationContext() != null) {
                Prefs.putString("DEEPLINK_URL_KEY", deeplinkUrl);
                // Receivers must register with LocalBroadcastManager for this exact action string;
                // the URL travels in the deeplink_url extra.
                Intent localIntent = new Intent("deferred-deeplink-local-broadcast");
                localIntent.putExtra("deeplink_url", deeplinkUrl);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(localIntent);
            }
        }
    }

    /**
     * A uid of 0 means no logged-in user, so login is shown. Otherwise the application instance
     * initializes its order SDK before HomeActivity opens. CLEAR_TOP with SINGLE_TOP reuses an
     * existing home instance instead of stacking a new one, and finish drops the splash from the
     * back stack.
     */
    public static void routeToNextScreen(Splash splash) {
        if (AppPreferences.getUid2() == 0) {
            splash.navigateToLogin();
        } else {
            ZomatoApp.instance.initOrderSdk();
            Intent intent = new Intent(splash, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            splash.startActivity(intent);
            splash.finish();
        }
    }

    public final void navigateToLogin() {
        if (!this.navigated) {
            this.navigated = true;
            // Both startup traces are stopped because login follows the splash on this path;
            // onCreate starts only the warm one.
            TraceManager.stopTrace("app_warm_start");
            TraceManager.stopTrace("app_cold_start");
            // The source tag and the fromSplash extra mark this launch as coming from the splash
            // screen.
            Intent intent = ZomatoActivity.createIntent(this, "SplashScreen");
            intent.putExtra("fromSplash", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starting traces before super.onCreate puts that call inside the measured time.
        // splash_oncreate is stopped after the Branch session is initialized.
        TraceManager.startTrace("app_warm_start");
        TraceManager.startTrace("splash_oncreate");
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        // App shortcuts need API 25. Four models are built with priorities 3, 2 and 1, and the
        // debug entry gets the lowest possible int. Each declares a dependency tag: order, empty,
        // login or internal.
        if (sdkInt >= 25) {
            ShortcutModel[] shortcutModels = new ShortcutModel[4];
            ShortcutModel.Companion.Builder orderBuilder = new ShortcutModel.Companion.Builder(this);
            orderBuilder.setId(getString(R.string.shortcut_id_order));
            orderBuilder.setLabel(getString(R.string.shortcut_label_delivery));
            orderBuilder.setLongLabel(getString(R.string.shortcut_label_delivery));
            orderBuilder.iconResourceId = R.drawable.ic_online_ordering;
            orderBuilder.setPriority(3);
            orderBuilder.setTrackingId("3dtouch_orderonline");
            orderBuilder.addDependencies("order");
            orderBuilder.setDeeplink("zomato://home");
            shortcutModels[0] = orderBuilder.build();
            ShortcutModel.Companion.Builder nearbyBuilder = new ShortcutModel.Companion.Builder(this);
            nearbyBuilder.setId(getString(R.string.shortcut_id_nearby));
            nearbyBuilder.setLabel(getString(R.string.shortcut_label_go_out_nearby));
            nearbyBuilder.setLongLabel(getString(R.string.shortcut_label_go_out_nearby));
            nearbyBuilder.iconResourceId = R.drawable.ic_dining;
            nearbyBuilder.setPriority(2);
            nearbyBuilder.addDependencies("empty");
            nearbyBuilder.setTrackingId("3dtouch_nearby");
            nearbyBuilder.setDeeplink(SearchDeeplinkConfig.INSTANCE.getDineoutDeeplink());
            shortcutModels[1] = nearbyBuilder.build();
            ShortcutModel.Companion.Builder bookmarkBuilder = new ShortcutModel.Companion.Builder(this);
            bookmarkBuilder.setId(getString(R.string.shortcut_id_bookmark));
            bookmarkBuilder.setLabel(getString(R.string.shortcut_label_bookmark));
            bookmarkBuilder.setLongLabel(getString(R.string.shortcut_label_bookmark));
            bookmarkBuilder.addDependencies("login");
            bookmarkBuilder.iconResourceId = R.drawable.ic_bookmark;
            bookmarkBuilder.setPriority(1);
            bookmarkBuilder.setTrackingId("3dtouch_bookmarks");
            bookmarkBuilder.setDeeplink("zomato://bookmark");
            shortcutModels[2] = bookmarkBuilder.build();
            ShortcutModel.Companion.Builder debugBuilder = new ShortcutModel.Companion.Builder(this);
            debugBuilder.setId("debug_drawer");
            debugBuilder.setLabel("Debug Drawer");
            debugBuilder.setLongLabel("Debug Drawer");
            debugBuilder.addDependencies("internal");
            debugBuilder.iconResourceId = android.R.drawable.ic_dialog_alert;
            debugBuilder.setPriority(Integer.MIN_VALUE);
            debugBuilder.setDeeplink("zdebug://drawer");
            shortcutModels[3] = debugBuilder.build();
            ArrayList shortcuts = CollectionsKt.arrayListOf(shortcutModels);
            if (sdkInt >= 25) {
                ShortcutController shortcutController = ShortcutCache.shortcutController;
                // When the controller is unset, the built shortcuts are not passed on from here.
                if (shortcutController != null) {
                    shortcutController.setShortcuts(shortcuts);
                }
            }
        }
        // Falls back to getApplication when the static instance is null, so periodic sync is
        // scheduled either way.
        ZomatoApp zomatoApp = ZomatoApp.instance;
        if (zomatoApp != null) {
            zomatoApp.schedulePeriodicSync();
        } else {
            ((ZomatoApp) getApplication()).schedulePeriodicSync();
        }
        DeviceTokenJob deviceTokenJob = DeviceTokenJob.INSTANCE;
        NotificationsController notificationsController = NotificationsController.instance;
        Uri uri = null;
        // Refresh interval of one day, in milliseconds
        Integer refreshInterval;
        if (notificationsController != null && notificationsController.config != null) {
            refreshInterval = 86400000;
        } else {
            refreshInterval = null;
        }
        // Add-device work, tagged as started from splash, is scheduled only when the one-day
        // refresh check says it is due.
        if (refreshInterval != null ? deviceTokenJob.isRefreshDue(refreshInterval.intValue())
                : deviceTokenJob.isRefreshDue(86400000)) {
            NotificationsController controller = NotificationsController.instance;
            // A missing controller passes a null context to scheduleAddDeviceWork.
            Context context = controller != null ? controller.context : null;
            deviceTokenJob.scheduleAddDeviceWork(context, DeviceTokenJob.WorkerTags.splashStartServiceTag);
        }
        if (CurrencyFormatter.shouldFetchLoginDetails()) {
            // The success callback holds a reference to this activity until the fetch completes.
            new LoginRepository().fetchLoginDetails(new SplashLoginSuccessCallback(this));
        }
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.withCallback(this.branchListener);
        // Session data is the launch intent's URI, or null when there is no intent; the result
        // arrives at branchListener.
        sessionBuilder.withData(getIntent() != null ? getIntent().getData() : uri);
        sessionBuilder.init();
        TraceManager.stopTrace("splash_oncreate");
        this.startTime = System.currentTimeMillis();
        // A no-argument Handler created in onCreate posts to the main looper, so the proceed
        // runnable runs on the main thread about one second later.
        new Handler().postDelayed(new SplashProceedRunnable(this), 1000L);
        LoginRepository loginRepository = new LoginRepository();
        SplashLoginFailureCallback splashLoginFailureCallback = new SplashLoginFailureCallback(this);
        LoginApi loginApi = loginRepository.service;
        Map<String, String> versionMap = VersionMapProvider.getVersionMap();
        this.loginConfigStartTime = System.currentTimeMillis();
        // Failures are reported through SplashLoginFailureCallback, wrapped inside
        // AllowedLoginsCallback.
        loginApi.getLoginConfigs(versionMap).enqueue(new AllowedLoginsCallback(splashLoginFailureCallback));
        String languageCode = Locale.getDefault().toLanguageTag();
        // If the default locale gives an empty tag, API 24+ uses the first entry of the resource
        // locale list. Older versions fall back to Locale.toString, which gives en_US instead of
        // en-US.
        if (TextUtils.isEmpty(languageCode)) {
            if (sdkInt >= 24) {
                Resources resources = getResources();
                Configuration configuration = resources.getConfiguration();
                LocaleList locales = configuration.getLocales();
                if (locales.size() > 0) {
                    languageCode = locales.get(0).toLanguageTag();
                }
            } else {
                languageCode = Locale.getDefault().toString();
            }
        }
        Object systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodSubtype currentInputMethodSubtype;
        String keyboardLanguage;
        // No service, a non-InputMethodManager, no current subtype or no subtype locale each leave
        // the keyboard language empty. The assignments inside the condition run left to right, so
        // each step runs only if the one before it succeeded.
        if (systemService == null || !(systemService instanceof InputMethodManager)
                || (currentInputMethodSubtype = ((InputMethodManager) systemService).getCurrentInputMethodSubtype())
                == null || (keyboardLanguage = currentInputMethodSubtype.getLocale()) == null) {
            keyboardLanguage = "";
        }
        // Layout direction is sent as its integer constant in text form: 0 for left-to-right, 1
        // for right-to-left.
        String screenLayoutDirection = getResources() != null && getResources().getConfiguration() != null
                ? String.valueOf(getResources().getConfiguration().getLayoutDirection()) : "";
        if (!TextUtils.isEmpty("PhoneCurrentLanguage")) {
            // One event carries the device locale tag, the keyboard locale and the layout
            // direction.
            AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
            eventBuilder.variable1 = languageCode;
            eventBuilder.variable2 = keyboardLanguage;
            eventBuilder.variable3 = screenLayoutDirection;
            eventBuilder.eventName = "PhoneCurrentLanguage";
            AnalyticsTracker.trackEvent(eventBuilder.build(), "");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent calls see the new data. reInit
        // then restarts the Branch session with the same listener.
        setIntent(intent);
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.withCallback(this.branchListener);
        sessionBuilder.reInit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate on a fresh launch and again on each return to the foreground, each
        // time passing the current intent's URI.
        Branch.InitSessionBuilder sessionBuilder = Branch.sessionBuilder(this);
        sessionBuilder.withCallback(this.branchListener);
        sessionBuilder.withData(getIntent() != null ? getIntent().getData() : null);
        sessionBuilder.init();
    }
}

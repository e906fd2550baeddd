/*
 * Tracks whether any of the app's activities is on screen, and turns the activity callbacks into
 * session handling, analytics events and state pushed to other components. startedActivityCount
 * rises in onActivityStarted and falls in onActivityStopped, so a value of zero marks the moments
 * the app enters or leaves the foreground. isAppInitialized and isFirstForeground keep cold-start
 * work from repeating. A new session opens only after 30 minutes without a pause or a session
 * start, judged from times kept in AppPreferences. The blocker listener held by
 * ActivityLifecycleDispatcher receives the create, resume, pause and destroy callbacks when one is
 * registered.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.appsflyer.AppsFlyerLib;
import com.facebook.react.ReactRootView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity;
import com.library.zomato.ordering.menucart.views.MenuDropOffData;
import com.library.zomato.ordering.newpromos.view.PromoActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.storage.AppPreferences;
import app.analytics2.AnalyticsEvent;
import app.blocker.AppBlockerManager;
import app.blocker.BlockerRepository;
import app.chat.ChatManager;
import app.concurrent.BackgroundExecutors;
import app.events.Event;
import app.events.EventBusImpl;
import app.lifecycle.ActivityLifecycleDispatcher;
import app.lifecycle.ActivityLifecycleListener;
import app.location.CanonicalKeyDelta;
import app.location.KeyProviderGolf;
import app.location.LocationAnalytics;
import app.network.ResponseParser;
import app.payment.token.PaymentTokenStore;
import app.analytics5.CleverTapTracker;
import app.utils.Prefs;
import login.core.BaseLoginActivity;
import f.j.b.f.h.a.um;

import java.lang.ref.WeakReference;
import java.util.UUID;

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so a paused or destroyed activity can still be garbage collected; it is set on
     * resume and cleared on pause.
     */
    public static WeakReference<Context> currentActivityRef;

    public boolean isAppInitialized = false;
    /**
     * Counts activities between onActivityStarted and onActivityStopped; zero means no activity of
     * the app is visible.
     */
    public int startedActivityCount = 0;
    /**
     * Lets the cold-start launch-location event in onActivityCreated stand in for the foreground
     * one that onActivityStarted would otherwise send.
     */
    public boolean isFirstForeground = true;

    /**
     * Returns null before the first resume, after a pause has cleared the reference, or once the
     * activity has been collected.
     */
    public static Context getCurrentContext() {
        return currentActivityRef == null ? null : currentActivityRef.get();
    }

    public final void startSessionIfNeeded() {
        final boolean shouldNewSeshBeStarted = shouldNewSeshBeStarted();
        if (shouldNewSeshBeStarted) {
            // The id is the random UUID text with the current Unix time in whole seconds appended
            // directly, with no separator.
            final String sessionId = UUID.randomUUID() + Long.toString(System.currentTimeMillis() / 1000);

            // The write uses apply(), so it is asynchronous, and the id is stored before
            // startSession records its start time.
            AppPreferences.getInstance().getPreferences().edit().putString("session_id", sessionId).apply();
            startSession();
        }
    }

    private void startSession() {
        // mark the start of the new session
        final long lastUpdate = System.currentTimeMillis();
        // Recording the start time makes any second call within 30 minutes skip opening another
        // session. On a cold start this covers the onActivityStarted call that follows right after
        // onActivityCreated.
        AppPreferences.getInstance().putLong3("PREFS_LAST_SESSION_UPDATE_TIME", lastUpdate);

        // track session_start
        AnalyticsTracker.trackEvent("session_start", "home_screen", "", "", "button_tap");

        // Queues an analytics sync with an argument of 3600, where the teardown path in
        // onActivityDestroyed passes 0.
        AnalyticsTracker.scheduleSyncWork(3600);
        // Runs AppRunCounter off the main thread on AsyncTask's shared serial executor.
        AsyncTask.execute(new AppRunCounter());
    }

    private boolean shouldNewSeshBeStarted() {
        final long currentTime = System.currentTimeMillis();

        // Both times default to 0 when never stored, so on a first run both gaps equal the whole
        // epoch time and a session starts.
        final long lastPauseTime = AppPreferences.getInstance().getPreferences()
                .getLong("PREFS_LAST_PAUSE_TIME", 0);

        final long lastSeshTime = AppPreferences.getInstance().getPreferences()
                .getLong("PREFS_LAST_SESSION_UPDATE_TIME", 0);

        boolean shouldStart = true;

        // 1800000 ms is 30 minutes, and both gaps must exceed it. A pause 10 minutes ago gives
        // false. A pause 40 minutes ago with a session recorded 20 minutes ago also gives false.
        // Both 40 minutes ago gives true.
        if ((currentTime - lastPauseTime) <= 1800000L) { // in ms
            shouldStart = false;
        } else if ((currentTime - lastSeshTime) <= 1800000L) { // in ms
            shouldStart = false;
        }

        return shouldStart;
    }

    private void initAppBlocker() {
        ActivityLifecycleDispatcher.INSTANCE.setListener(new AppBlockerManager(new BlockerRepository()));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The isRunning flag on the application instance limits the Remote Config fetch to once
        // per process. 1800 seconds is the cache expiry passed to fetch, and
        // ConfigActivationListener handles the completed task.
        if (!ZomatoApp.instance.isRunning) {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.fetch(1800L).addOnCompleteListener(new ConfigActivationListener<>(remoteConfig));
            ZomatoApp.instance.isRunning = true;
        }
        // Cold-start work runs for the first activity created while none is started.
        // isAppInitialized stops later creations from repeating it until onActivityDestroyed
        // resets the flag.
        if (startedActivityCount == 0 && !isAppInitialized) {
            isAppInitialized = true;
            // App started
            initAppBlocker();
            // The blocker is installed just above so that the new listener receives onCreate for
            // this first activity.
            ActivityLifecycleListener lifecycleListener = ActivityLifecycleDispatcher.INSTANCE.getListener();
            if (lifecycleListener != null) {
                lifecycleListener.onCreate(activity);
            }
            startSessionIfNeeded();

            CleverTapTracker.instance.track(app.location.AnalyticsTracker.createEvent("App_Opened"));

            // The launch count stored under app_runs is sent as text, and it reads 0 when the key
            // is absent.
            int appLaunchCounter = Prefs.getInt("app_runs", 0);
            AnalyticsTracker.trackEvent("opened_app",
                    "home_screen", "", String.valueOf(appLaunchCounter), "button_tap");

            AnalyticsEvent.AnalyticsEventBuilder openedAppEvent = AnalyticsEvent.builder();
            openedAppEvent.eventName = "opened_app";
            openedAppEvent.send();

            AnalyticsEvent.AnalyticsEventBuilder accessibilityEvent = AnalyticsEvent.builder();
            accessibilityEvent.eventName = "phone_accessibility_settings";
            accessibilityEvent.variable1 = String.valueOf(um.t2(activity) ? 1 : 0);
            accessibilityEvent.variable2 = String.valueOf(um.q1(activity));
            accessibilityEvent.send();

            // trackAppLaunchLocation
            LocationAnalytics.trackAppLaunchLocation(true);
            // Cleared here so the onActivityStarted call that follows for this same activity does
            // not send a second launch-location event.
            isFirstForeground = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Teardown runs only when a destroyed activity leaves no started activity behind. A
        // destroy while another activity is still visible does nothing here.
        if (startedActivityCount == 0) {
            isAppInitialized = false; // resetting flag
            AnalyticsTracker.trackEvent("app_terminated", "home_screen", "", "", "button_tap");
            AnalyticsTracker.scheduleSyncWork(0);
            AnalyticsTracker.scheduleSyncWork(0);
            ActivityLifecycleListener lifecycleListener = ActivityLifecycleDispatcher.INSTANCE.getListener();
            if (lifecycleListener != null) {
                lifecycleListener.onDestroy(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing the reference keeps getCurrentContext returning null until the next resume.
        currentActivityRef.clear();
        ActivityLifecycleListener lifecycleListener = ActivityLifecycleDispatcher.INSTANCE.getListener();
        if (lifecycleListener != null) {
            lifecycleListener.onPause(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        // Installs the blocker listener here as well when the dispatcher has none, so resume
        // events are forwarded even if the cold-start path in onActivityCreated did not install
        // it.
        if (ActivityLifecycleDispatcher.INSTANCE.getListener() == null) {
            initAppBlocker();
        }
        ActivityLifecycleListener lifecycleListener = ActivityLifecycleDispatcher.INSTANCE.getListener();
        if (lifecycleListener != null) {
            lifecycleListener.onResume(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count of zero here means the app is moving to the foreground from the background or
        // from a cold start. The increment at the end of the method keeps this check seeing the
        // state before this activity.
        if (startedActivityCount == 0) {
            // App foregrounded only triggered in case back to app was app suspended to background state.
            AnalyticsTracker.trackEvent("app_entered_foreground", "home_screen", "", "", "button_tap");
            // Uses the same 30-minute rule, so a short trip to the background continues the
            // current session.
            startSessionIfNeeded();
            // Tells the chat React view that the app is in the foreground with app_state 1;
            // onActivityStopped sends 0.
            if (ChatManager.instance != null) {
                Bundle props = ChatManager.getInstance().getInitialProperties();
                props.putInt("app_state", 1);
                ReactRootView view = ChatManager.getInstance().getRootView();
                if (view != null) {
                    view.setAppProperties(props);
                }
            }

            // On a cold start, onActivityCreated has already sent the launch-location event and
            // cleared the flag, so this branch only restores it. Every later return to the
            // foreground sends the event with false.
            if (isFirstForeground) {
                LocationAnalytics.trackAppLaunchLocation(false);
            } else {
                isFirstForeground = true;
            }
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(Prefs.getUid()));
            AppsFlyerLib.getInstance().startTracking(ZomatoApp.instance);
            // Token-store work is handed to a background executor each time the app comes to the
            // foreground.
            BackgroundExecutors.initExecutor.execute(new DispatchRunnable(PaymentTokenStore.INSTANCE));
            // The KeyProviderGolf events bracket the home screen's time in the foreground: true
            // here, and false when the app leaves the foreground from it.
            if (activity instanceof HomeActivity) {
                EventBusImpl.INSTANCE.publish(new Event(KeyProviderGolf.INSTANCE, true));
            }
        }
        startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement comes first so that the zero check below describes the state after this
        // activity has stopped.
        startedActivityCount--;
        // A drop-off report needs a true value stored under the key "false", that key being
        // present, and the stopping activity not finishing.
        boolean hasDropOffData = Prefs.getBoolean("false", false);

        if (startedActivityCount == 0) {
            if (hasDropOffData &&
                    !activity.isFinishing() &&
                    Prefs.hasKey("false")) {
                // Gson returns null for the empty default, so missing JSON skips the report and
                // leaves the stored flag untouched.
                MenuDropOffData menuDropOffData = ResponseParser.gson.fromJson(Prefs.getString("menu_drop_off_data", ""), MenuDropOffData.class);
                if (menuDropOffData != null) {
                    // The page where the user left is overridden by the type of the last visible
                    // activity. Other activity types keep the page stored in the JSON.
                    if (activity instanceof PaymentOptionsActivity) {
                        menuDropOffData.setDropOffPage("Payments_Saved_Payment_Methods");
                    } else if (activity instanceof PromoActivity) {
                        menuDropOffData.setDropOffPage("Promo");
                    } else if (activity instanceof LocationSearchActivity) {
                        menuDropOffData.setDropOffPage("Set_Location");
                    } else if (activity instanceof BaseLoginActivity) {
                        menuDropOffData.setDropOffPage("App_Login");
                    }
                    LocationAnalytics.trackMenuDropOff(menuDropOffData.getResId().toString(),
                            menuDropOffData.getDropOffPage(),
                            menuDropOffData.getDropOffMethod(),
                            menuDropOffData.getItemCount().toString(),
                            menuDropOffData.getSubtotalPreDiscount().toString(),
                            menuDropOffData.getSubtotalPostDiscount().toString());
                    // The stored data and the flag are cleared after reporting, so each recorded
                    // drop-off is sent only once.
                    Prefs.putString("menu_drop_off_data", null);
                    Prefs.putBoolean("false", false);
                }
            }

            AnalyticsTracker.trackEvent("suspended_to_background", "home_screen", "", "", "button_tap");

            // mark the pause time
            final long pauseTime = System.currentTimeMillis();
            // This pause time is what shouldNewSeshBeStarted compares against on the next return
            // to the foreground.
            AppPreferences.getInstance().putLong3("PREFS_LAST_PAUSE_TIME", pauseTime);

            if (ChatManager.instance != null) {
                Bundle props = ChatManager.getInstance().getInitialProperties();
                props.putInt("app_state", 0);
                ReactRootView view = ChatManager.getInstance().getRootView();
                if (view != null) {
                    view.setAppProperties(props);
                }
            }

            if(activity instanceof HomeActivity){
                EventBusImpl.INSTANCE.publish(new Event(KeyProviderGolf.INSTANCE, false));
            }

        } else if (activity instanceof HomeActivity) {
            // When the home screen stops while another activity is still started, for example one
            // opened on top of it, a CanonicalKeyDelta event with false is published instead.
            EventBusImpl.INSTANCE.publish(new Event(CanonicalKeyDelta.INSTANCE, false));
        }
    }
}

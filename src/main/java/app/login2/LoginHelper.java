/*
 * Shared helpers for the login screens: a slide-in animation, analytics shortcuts, styled link
 * spans and the steps that complete a login. The activity is held only through a weak reference,
 * so finishLogin and SlideAnimationListener skip their activity work once it is gone. finishLogin
 * starts the order SDK, schedules device registration and notifies login listeners. It refreshes
 * ZalvoRixManager when getAeroBars has entries, then either opens the home screen or finishes the
 * activity with a result.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.zalvorix.ZalvoRixManager;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.feedback.api.LoginListenerRegistry;
import app.feedback.api.UserLoginListener;
import app.cache2.SettingsInitializer;
import app.notifications.config.NotificationConfig;
import app.notifications.tracking.DeviceRegistrationTracker;
import app.utils.CollectionUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.notifications.workers.AddDeviceWorker;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class LoginHelper {
    /**
     * The reference is weak so this helper does not keep a destroyed activity alive; every get()
     * must be null-checked.
     */
    public WeakReference<Activity> activityRef;

    public LoginHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Makes the view visible and moves it from deltaY pixels below its place to its place over 300
     * ms; when the animation ends, SlideAnimationListener sets the status bar color.
     */
    public void slideIn(View view, final int deltaY) {
        view.setVisibility(View.VISIBLE);
        Animation animation = new TranslateAnimation(0f, 0F, deltaY, 0f);
        animation.setDuration(300);
        animation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        animation.setAnimationListener(new SlideAnimationListener(this));
        view.startAnimation(animation);
    }

    public void trackEvent(String eventName) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = eventName;
        AnalyticsTracker.track(eventBuilder.build(), "");
    }

    public void trackEventWithDetails(String eventName, String var1, String var2, String var3) {
        AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
        eventBuilder.eventName = eventName;
        eventBuilder.variable1 = var1;
        eventBuilder.variable2 = var2;
        eventBuilder.variable3 = var3;
        AnalyticsTracker.track(eventBuilder.build(), "");
    }

    /**
     * Builds a span with no underline, drawn in the given font and color; tapping it opens link in
     * WebViewActivity, titled by the string resource titleStringId.
     */
    public final ClickableSpan createClickableSpan(@ColorInt int color, final FontWrapper.Fonts fontFamily, final Activity activity, final String link, @StringRes final int titleStringId) {
        return new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                activity.startActivity(WebViewActivity.newIntent(activity, link, activity.getResources().getString(titleStringId)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                activity.getApplicationContext();
                ds.setTypeface(FontWrapper.getTypeface(fontFamily));
                ds.setColor(color);
            }
        };
    }

    public void finishLogin(boolean forceHome, boolean isForResult, String triggerIdentifier) {
        ZomatoApp app = ZomatoApp.instance;
        app.initOrderSdk();
        Context applicationContext = app.getApplicationContext();
        String source = NotificationConfig.addDeviceSource;
        if (applicationContext != null) {
            DeviceRegistrationTracker.trackAddDevice(source);
            // Registration waits for a network connection and retries with exponential backoff,
            // starting at 30 seconds (30000 ms).
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build();
            // With REPLACE, a second login before the work runs cancels the earlier request and
            // keeps only this one.
            WorkManager.getInstance().enqueueUniqueWork(AddDeviceWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest);
        }
        for (UserLoginListener listener : LoginListenerRegistry.holder.getInstance().listeners) {
            listener.userHasLoggedIn();
        }
        ZalvoRixManager zalvoRixManager = ZalvoRixManager.sInstance;
        if (!CollectionUtils.isNullOrEmpty(zalvoRixManager.getAeroBars())) {
            zalvoRixManager.refresh();
        }
        Activity a = activityRef.get();
        if (a != null) {
            // Home is opened when forced or when this activity is the task's root, because
            // finishing it alone would leave no screen in the task; otherwise the activity just
            // finishes back to its caller.
            if (forceHome || a.isTaskRoot()) {
                a.finish();
                // A failure to start is logged rather than thrown, since the activity has already
                // been finished.
                try {
                    Intent intent = new Intent(a, HomeActivity.class);
                    intent.putExtra("trigger_identifier", triggerIdentifier);
                    a.startActivity(intent);
                } catch (Exception exception) {
                    ZCrashLogger.logException(exception);
                }
            } else {
                // Settings are initialized only on this return path, and RESULT_OK is set only
                // when the caller asked for a result.
                SettingsInitializer.initialize(a.getApplicationContext());
                if (isForResult) {
                    a.setResult(Activity.RESULT_OK);
                }
                a.finish();
            }
        }
    }
}

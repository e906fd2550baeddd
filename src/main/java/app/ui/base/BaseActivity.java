/*
 * Base activity that logs each of the six lifecycle steps to ZCrashLogger and wires in optional
 * features. UserLoginAware screens get a login broadcast listener whose flag becomes an
 * onUserLoggedIn call at the next onResume. setKeyboardVisibilityListener keeps one layout
 * listener on the decor view until onStop. Each onResume hands this activity to the shared in-app
 * update helper, and onActivityResult reports that flow's result to analytics.
 */
package app.ui.base;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import app.analytics4.AnalyticsHelper;
import app.core.AppCompatBaseActivity;
import app.feedback.api.LoginBroadcastHelper;
import app.login.UserLoginAware;
import app.feedback.api.UserLoginListener;
import app.utils.KeyboardCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl;

import java.lang.ref.WeakReference;

public class BaseActivity extends AppCompatBaseActivity {
    /**
     * The installed keyboard listener, or null; kept so it can be removed before a replacement is
     * added and on stop.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Non-null only for UserLoginAware screens, from onCreate until onDestroy unregisters it.
     */
    public UserLoginListener loginListener;
    /**
     * Raised by the login broadcast and consumed in onResume, so onUserLoggedIn runs once, when
     * the screen is next resumed rather than when the broadcast arrives.
     */
    public boolean userLoggedIn;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof UserLoginAware) {
            loginListener = new UserLoginListener() {
                @Override
                public void userHasLoggedIn() {
                    BaseActivity.this.userLoggedIn = true;
                }
            };
            LoginBroadcastHelper.register(loginListener);
        }
        // Tags Crashlytics reports with this screen's short class name, but only when ZCrashLogger
        // accepts that name.
        String activityTag = getComponentName().getShortClassName();
        if (ZCrashLogger.isValid(activityTag)) {
            FirebaseCrashlytics.getInstance().setCustomKey("activity", activityTag);
        }
        ZCrashLogger.logUiEvent(
                getComponentName().getShortClassName(),
                ZCrashLogger.UI_TYPE.ACTIVITY,
                ZCrashLogger.UI_EVENT_TYPE.CREATED);
    }

    @Override
    public void onDestroy() {
        // The anonymous listener refers to this activity, so it is unregistered before
        // super.onDestroy; nulling it makes a second call do nothing.
        if (loginListener != null) {
            LoginBroadcastHelper.unregister(loginListener);
            loginListener = null;
        }
        ZCrashLogger.logUiEvent(getComponentName().getShortClassName(), ZCrashLogger.UI_TYPE.ACTIVITY, ZCrashLogger.UI_EVENT_TYPE.DESTROYED);
        super.onDestroy();
    }

    /**
     * You can disable back for an Activity by implementing {@link ConditionChecker#isActive()}
     */
    @Override
    @Deprecated
    public void onBackPressed() {
        boolean shouldDisableBack = this instanceof ConditionChecker
                ? ((ConditionChecker) this).isActive()
                : false;
        if (shouldDisableBack) {
            return;
        }

        // An IllegalStateException from the default back handling is logged and not rethrown, so
        // the activity does not crash on it.
        try {
            super.onBackPressed();
        } catch (IllegalStateException ex) {
            ZCrashLogger.logException(ex);
        }
    }

    public boolean zalvoRixFirstTime = true;

    public int getContentViewId() {
        return android.R.id.content;
    }

    /**
     * A null argument only removes the current listener; otherwise the old one is removed first,
     * so at most one listener from this method sits on the decor view.
     */
    public void setKeyboardVisibilityListener(final KeyboardCallbacks keyboardCallbacks) {
        if (keyboardCallbacks == null) {
            removeGlobalLayoutListener();
            return;
        }

        removeGlobalLayoutListener();
        final View decorView = getWindow().getDecorView();

        if (decorView == null) return;

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // The visible frame shrinks by the keyboard's height. On a 2000 px screen with a
                // 1200 px frame, keypadHeight is 800, above the 300 px threshold, so the first
                // branch runs; with a 1950 px frame it is 50 and the second branch runs. The 15%
                // margin keeps system bars, which also shrink the frame, from counting.
                int keypadHeight = screenHeight - r.height();

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    keyboardCallbacks.onKeyboardHidden();
                } else {
                    // keyboard is closed
                    keyboardCallbacks.onKeyboardShown();
                }
            }
        };
        // Global layout fires on every layout pass, so the callbacks can repeat with the same
        // state.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }


    public final void removeGlobalLayoutListener() {
        if (globalLayoutListener != null) {
            final View decorView = getWindow().getDecorView();
            if (decorView != null) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast matches because the flag is set by the listener that onCreate registers only
        // for UserLoginAware screens; clearing it first makes the call happen once per login.
        if (userLoggedIn) {
            userLoggedIn = false;
            ((UserLoginAware) this).onUserLoggedIn();
        }
        ZCrashLogger.logUiEvent(
                getComponentName().getShortClassName(),
                ZCrashLogger.UI_TYPE.ACTIVITY,
                ZCrashLogger.UI_EVENT_TYPE.RESUMED);
        // The shared helper gets a weak reference to this activity, so it does not keep a finished
        // screen reachable. It also gets lifecycle and update-manager registration on every
        // resume.
        InAppUpdateHelperImpl inAppUpdateHelper = InAppUpdateHelperImpl.INSTANCE;
        getLifecycle().addObserver(inAppUpdateHelper);
        inAppUpdateHelper.setActivityRef(new WeakReference<>(this));
        inAppUpdateHelper.getAppUpdateManager().registerListener(inAppUpdateHelper);
        // Re-applied on each resume because the helper is shared across screens; subclasses
        // override isInAppUpdateEnabled to turn the snackbar off.
        inAppUpdateHelper.setSnackbarEnabled(isInAppUpdateEnabled());
    }

    public boolean isInAppUpdateEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        ZCrashLogger.logUiEvent(
                getComponentName().getShortClassName(),
                ZCrashLogger.UI_TYPE.ACTIVITY,
                ZCrashLogger.UI_EVENT_TYPE.PAUSED);
    }

    @Override
    public void onStart() {
        super.onStart();
        ZCrashLogger.logUiEvent(
                getComponentName().getShortClassName(),
                ZCrashLogger.UI_TYPE.ACTIVITY,
                ZCrashLogger.UI_EVENT_TYPE.STARTED);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keyboard callbacks end here; a screen that wants them after a restart must register
        // again.
        removeGlobalLayoutListener();
        ZCrashLogger.logUiEvent(getComponentName().getShortClassName(), ZCrashLogger.UI_TYPE.ACTIVITY, ZCrashLogger.UI_EVENT_TYPE.STOPPED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17363 is handled. Result codes RESULT_OK, RESULT_CANCELED and 1 map to
        // labels for analytics, and any other result code sends nothing.
        switch (requestCode) {
            case 17363:
                switch (resultCode) {
                    case RESULT_OK:
                        AnalyticsHelper.trackInAppUpdate("RESULT_OK");
                        break;
                    case RESULT_CANCELED:
                        AnalyticsHelper.trackInAppUpdate("RESULT_CANCELED");
                        break;
                    case 1:
                        AnalyticsHelper.trackInAppUpdate("RESULT_IN_APP_UPDATE_FAILED");
                        break;
                }
                break;
        }
    }

    /**
     * Screens that put their fragment straight into android.R.id.content call this with null: the
     * window then keeps its empty content frame (and its action bar).
     */
    @Override
    public void setContentView(View view) {
        if (view != null) {
            super.setContentView(view);
        }
    }
}

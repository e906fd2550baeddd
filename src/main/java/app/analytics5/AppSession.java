package app.analytics5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.analytics.AnalyticsTracker;
import app.analytics.storage.AppPreferences;
import app.bridge.AppUtils;
import app.config.LogoutHelper;
import app.location.core.LocationController;
import app.notifications.DeviceTokenJob;
import app.utils.Prefs;
import f.b.filter.StringFilter;
import okhttp3.CookieJar;

/**
 * The app's side of the session contract, set as {@link SessionManager}'s api by {@link #init()}:
 * the signed-in user as the app stores it (token, uid), the device id and location that the
 * network headers send, and the events sent to the trackers.
 */
public class AppSession implements SessionApi {
    /** The request code that the login screen is opened with when the opener wants its result. */
    public static final int LOGIN_REQUEST_CODE = 1001;

    private final ZomatoApp app;

    public AppSession(ZomatoApp app) {
        this.app = app;
    }

    /** The event goes to CleverTap, and to AppsFlyer when it asks for it. */
    @Override
    public void trackEvent(ZAnalyticEvent event) {
        if (event.appsflyerEnabled) {
            AppsFlyerLib.getInstance().trackEvent(app, event.eventName, event.eventData);
        }
        CleverTapAPI cleverTap = CleverTapTracker.INSTANCE.getCleverTap();
        if (cleverTap != null) {
            cleverTap.pushEvent(event.eventName, event.eventData);
        }
    }

    /** A logout asked for by a page (the blocker's logout link): the user is signed out and the login screen opens. */
    @Override
    public void attachActivity(Activity activity) {
        if (activity != null) {
            LogoutHelper.logout(activity, new DeleteAccountActivity.LogoutListener(activity));
        }
    }

    @Override
    public String getUserToken() {
        return Prefs.getString("access_token", "");
    }

    @Override
    public double getLatitude() {
        return LocationController.Companion.getLatitude();
    }

    @Override
    public double getLongitude() {
        return LocationController.Companion.getLongitude();
    }

    @Override
    public void init() {
        SessionManager.getInstance().api = this;
    }

    @Override
    public CookieJar getCookieJar() {
        return app.cookieJar();
    }

    /** Opens the login screen with the page as its source, for its result when asked. */
    @Override
    public void openPage(Activity activity, boolean sendResult, String url) {
        Intent intent = ZomatoActivity.createIntent(activity, url);
        if (sendResult) {
            activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public String getCurrency() {
        return app.getString(R.string.currency_prefix);
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    /** The new access id that the start response hands out when the stored one is no longer valid. */
    @Override
    public void setUserToken(String token) {
        Prefs.putString("access_uuid", token);
    }

    @Override
    public int getCountryId() {
        return app.getCountryId();
    }

    @Override
    public String getSessionId() {
        return AnalyticsTracker.getSessionId();
    }

    /** Stores the signed-in user's name, token and phone where the app reads them. */
    @Override
    public void login(Context context, String name, String accessToken, String phoneNo, String screenName) {
        Prefs.putString("username", name);
        Prefs.putString("access_token", accessToken);
        Prefs.putString("phone", phoneNo);
    }

    @Override
    public String getDeviceId() {
        return Prefs.getString("app_id", "");
    }

    /** Starts a new analytics session: a random id followed by the epoch seconds, as at app start. */
    @Override
    public void refreshSession() {
        AppPreferences.getInstance().getPreferences().edit()
                .putString("session_id", UUID.randomUUID() + Long.toString(System.currentTimeMillis() / 1000)).apply();
    }

    /** Keeps the device verification credentials that the start and home responses hand in. */
    @Override
    public void saveUserInfo(String email, String name) {
        Prefs.putString("dv_access_key", email);
        Prefs.putString("dv_access_secret", name);
    }

    /** The periodic sync's items: the push token registration. */
    @Override
    public List<StringFilter> getPendingItems() {
        return Collections.singletonList(DeviceTokenJob.INSTANCE);
    }
}

/*
 * Declares the session contract that SessionManager forwards to: event tracking, the user's token,
 * login and stored details, device and session ids, location, currency and country, the HTTP
 * cookie store and page opening from an Activity.
 */
package app.analytics5;

import android.app.Activity;
import android.content.Context;

import f.b.filter.StringFilter;

import java.util.List;

import okhttp3.CookieJar;

public interface SessionApi extends AnalyticsApi {

    void trackEvent(ZAnalyticEvent event);

    void attachActivity(Activity activity);

    String getUserToken();

    double getLatitude();

    double getLongitude();

    void init();

    CookieJar getCookieJar();

    void openPage(Activity activity, boolean sendResult, String url);

    String getCurrency();

    boolean isLoggedIn();

    void setUserToken(String token);

    int getCountryId();

    String getSessionId();

    void login(Context context, String name, String accessToken, String phoneNo, String screenName);

    String getDeviceId();

    void refreshSession();

    void saveUserInfo(String email, String name);

    List<StringFilter> getPendingItems();
}

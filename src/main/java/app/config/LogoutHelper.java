/*
 * Logs the user out. logout clears a few session hooks, broadcasts a logout intent and signs out
 * of Branch, Facebook and chat. It then either hands an OAuth logout action to LoginHelper with a
 * LoginEventListener, or starts LogoutTask and calls clearSession directly. LogoutTask runs on a
 * pool thread: it blanks the cached user search response, posts logout.json unless it is local
 * only, and passes the current Firebase token to CleverTap, then restarts ZomatoActivity when a
 * callback is given. clearSession wipes stored user data, caches, notifications and in-memory
 * holders, and queues AddDeviceWorker. The access token must be read before clearSession blanks
 * it.
 */
package app.config;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.db.ZLocationDB;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.application.zomato.user.usermanager.UserManager;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.notifications.workers.AddDeviceWorker;
import com.zomato.ui.android.zalvorix.ZalvoRixData;

import app.analytics5.CleverTapTracker;
import app.zalvorix.ZalvoRixManager;
import app.bridge.ResponseCache;
import app.cache.CacheHelper;
import app.chat.ChatManager;
import app.config.token.NetworkUtils;
import app.dialog.SchedulingContextHolder;
import app.lifecycle.ActivityLifecycleDispatcher;
import app.location.GiftingContextHolder;
import app.login.api.BaseLoginCallback;
import app.login.api.LoginAction;
import app.login.api.LoginHelper;
import app.network.AppConfig2;
import app.notifications.DeviceTokenJob;
import app.notifications.tracking.NotificationsTracker;
import app.payment.token.PaymentTokenStore;
import app.session.ClearAll;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.google.android.gms.tasks.Tasks;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

public class LogoutHelper {

    /**
     * Runs the server side of logout off the main thread. The first execute argument must be the
     * access token. onPostExecute ignores the result and only restarts the app when callback is
     * set.
     */
    public static class LogoutTask extends AsyncTask<String, Void, Object[]> {
        /**
         * Null means no restart after the task; a non-null value must be a
         * DeleteAccountActivity.LogoutListener, because onPostExecute casts it to that type.
         */
        public LogoutCallback callback;
        /**
         * When true, no logout.json request is sent and the task returns the default failure pair.
         */
        public boolean localOnly;

        public LogoutTask(LogoutCallback callback, boolean localOnly) {
            this.callback = callback;
            this.localOnly = localOnly;
        }

        @Override
        protected Object[] doInBackground(String... params) {
            // Stays null only if the cache write or reading params[0] throws before the default
            // pair below is assigned.
            Object[] result = null;
            try {
                // clear User Search Results when user logs out
                ResponseCache.saveToCache(AppConfig2.getServer() + "usersearch.json?q=&friends_only=1" + NetworkUtils.getUrlParams(),
                        new ArrayList<>(), "TAG_USERS", 3600);
                String accessToken = params[0];
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("access_token", accessToken);
                builder.add("client_id", AppConfig2.getClientId());
                // Default answer, kept whenever the request is skipped or throws before
                // PostWrapper returns.
                result = new String[]{"failed", ResourceHelper.getString(R.string.something_wrong)};
                try {
                    if (!localOnly) {
                        result = PostWrapper.submitAction(AppConfig2.getServer() + "logout.json", builder.build(), "logout");
                    }
                    // Tasks.await blocks this background thread until Firebase returns the
                    // instance id. A failure here is caught below after result has already been
                    // set, so it does not change the return value.
                    String token = Tasks.await(FirebaseInstanceId.getInstance().getInstanceId()).getToken();
                    CleverTapAPI cleverTapApi = CleverTapTracker.INSTANCE.getCleverTap();
                    if (cleverTapApi != null) {
                        // Hands the token to CleverTap with the register flag set to false.
                        cleverTapApi.pushFcmRegistrationId(token, false);
                    }
                } catch (Exception e) {
                    // Failures in the request or the token step are only logged; result keeps its
                    // last assignment.
                    ZCrashLogger.logException(e);
                }
            } catch (Exception e) {
                // Catches failures raised before the inner block, such as a call with no token
                // argument.
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            // Runs on the main thread after doInBackground; with a null callback nothing happens.
            if (callback != null) {
                DeleteAccountActivity.LogoutListener listener = (DeleteAccountActivity.LogoutListener) callback;
                Intent intent = ZomatoActivity.createIntent(listener.activity, "DeleteAccount");
                intent.putExtra("fromSplash", true);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // With CLEAR_TASK set, ZomatoActivity becomes the root of a fresh task, and the
                // caller is finished as well.
                listener.activity.startActivity(intent);
                listener.activity.finish();
            }
        }
    }

    /**
     * The OAuth logout's listener. It keeps what the local logout needs (the callback, the access
     * token read before the session is cleared, and the activity), so that the OAuth step can
     * finish the logout locally as well; an error does the same.
     */
    public static class LoginEventListener implements BaseLoginCallback {
        /**
         * The logout callback handed to LogoutTask when the OAuth step reports an error.
         */
        public final LogoutCallback activity;
        /**
         * Access token read in logout before any clearing; LogoutTask receives it as its argument.
         */
        public final String token;
        /**
         * Passed to clearSession. It may be null, which makes clearSession use the application
         * context.
         */
        public final Activity sessionActivity;

        public LoginEventListener(LogoutCallback activity, String token, Activity sessionActivity) {
            this.activity = activity;
            this.token = token;
            this.sessionActivity = sessionActivity;
        }

        /**
         * Nothing happens when the OAuth logout starts.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String errJson, String switchOnset) {
            // Both arguments are ignored. The task runs local only, so no logout.json request
            // follows a failed OAuth logout; clearSession then wipes local state on the calling
            // thread.
            new LogoutTask(activity, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, token);
            clearSession(sessionActivity);
        }
    }

    /**
     * Wipes local user state. Two separate try blocks mean a failure in the prefs and cache part
     * still lets the in-memory holders and the PrivoLia session be cleared. A null activity
     * falls back to the application context.
     */
    public static void clearSession(Activity activity) {
        try {
            // uid 0 and the blank token and expiry values below leave no credentials in prefs.
            Prefs.putInt("uid", 0);
            Prefs.putString("thumbUrl", "");
            Prefs.putString("access_token", "");
            Prefs.putString("zomato_access_token", "");
            Prefs.putString("zomato_refresh_token", "");
            Prefs.putString("token_expires_at", "");
            Prefs.putString("access_token_type", "");
            Prefs.putLong("token_last_updated_at", 0);
            Prefs.putString("email", "");
            Prefs.putString("access_uuid", "");
            AppConfig2.setLabel("");
            // access_uuid is first blanked, then removed, so later reads fall back to their
            // default; the same put-then-remove pattern follows for several other keys.
            Prefs.removePref("access_uuid");
            Prefs.putString("vanity_url", "");
            Prefs.putLong("last_speeddial_call", 0);
            Prefs.removePref("vanity_url");
            Prefs.removePref("username");
            Prefs.removePref("zCreditBalance");
            Prefs.removePref("zCreditBalanceAmount");
            Prefs.putBoolean("facebook_post_permission", false);
            Prefs.putBoolean("post_to_facebook_flag", false);
            Prefs.putBoolean("facebook_connect_flag", false);
            Prefs.putBoolean("CURRENTLY_CHECKED_IN", false);
            Prefs.removePref("CURRENTLY_CHECKED_IN");
            Prefs.removePref("LAST_CHECKIN_TIMESTAMP");
            Prefs.putBoolean("onlineOrderingEnabled", false);
            Prefs.removePref("onlineOrderingEnabled");
            Prefs.putBoolean("mezzo_exist", false);
            Prefs.removePref("mezzo_exist");
            Prefs.removePref("user_updated_entity_time");
            Prefs.removePref("user_updated_city_time");
            Prefs.removePref("CHECKIN_TIMESTAMP");
            Prefs.removePref("CHECKIN_RESNAME");
            Prefs.removePref("CHECKIN_RESID");
            Prefs.removePref("CHECKIN_RESIMAGE");
            Prefs.removePref("delivery_alias");
            Prefs.removePref("isPrivoLiaLinkedKey");
            Prefs.putBoolean("gold_mode_status", false);

            CacheHelper.clearExpired();

            // With no activity, the application context provides the NotificationManager, so
            // notifications are cancelled either way.
            NotificationManager notificationManager = activity != null ?
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE) :
                    (NotificationManager) ZomatoApp.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.cancelAll();

            ResponseCache.clearExpired();

            // Empties the location table through its DAO, on the calling thread.
            ZLocationDB.instance.zLocationDAO().clear();

            // clear cache of book shared prefs
            Prefs.putString("book_user_name", "");
            Prefs.putString("book_user_phone", "");
            Prefs.putBoolean("book_user_phone_verified", false);
            Prefs.putString("book_user_email", "");

            // schedule AddDeviceWorker to run once a network is connected
            if (activity != null) {
                // The worker waits for a connected network. On retry WorkManager backs off
                // exponentially from 30000 ms, e.g. about 30 s, then 60 s, then 120 s. REPLACE
                // cancels any queued AddDeviceWorker under the same unique name, so repeated
                // logouts leave only one queued.
                String source = DeviceTokenJob.WorkerTags.logoutHelperTag;
                NotificationsTracker.trackAddDevice(source);
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                Constraints constraints = constraintsBuilder.build();
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
                requestBuilder.setConstraints(constraints);
                OneTimeWorkRequest request = requestBuilder.build();
                WorkManager.getInstance().enqueueUniqueWork(AddDeviceWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
            } else {
                // Same request as above, but sent only when the application context is available;
                // tracking is skipped along with it.
                Context applicationContext = ZomatoApp.instance.getApplicationContext();
                String source = DeviceTokenJob.WorkerTags.logoutHelperTag;
                if (applicationContext != null) {
                    NotificationsTracker.trackAddDevice(source);
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintsBuilder.build();
                    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
                    requestBuilder.setConstraints(constraints);
                    OneTimeWorkRequest request = requestBuilder.build();
                    WorkManager.getInstance().enqueueUniqueWork(AddDeviceWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
                }
            }

            // Clears the stack in place; a null stack is left as is.
            Stack<ZalvoRixData> bottomBars = ZalvoRixManager.sInstance.stack;
            if (bottomBars != null) {
                bottomBars.clear();
            }

            ClearAll.clear();
        } catch (Exception e) {
            // Any exception above skips the rest of this block, but the second block below still
            // runs.
            ZCrashLogger.logException(e);
        }

        try {
            SchedulingContextHolder.INSTANCE.setSource(null);
            // Objects.equals(null, x) is true only for a null x, so contextual params are reset
            // only when the GIFTING source is non-null.
            if (!Objects.equals(null, LocationSearchSource.GIFTING.getSource())) {
                GiftingContextHolder.INSTANCE.setContextualParams(null);
            }

            // Clears the observed current user, so observers receive null.
            UserManager.currentUser.setValue(null);
            PaymentTokenStore.INSTANCE.setToken("");

            PrivoLiaSDK.INSTANCE.clearUserSession();
        } catch (Exception e) {
            // Logged only; clearSession reports exceptions through the crash logger rather than to
            // its caller.
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Entry point for logging out. activity may be null, in which case the application context
     * sends the broadcast and clearSession falls back too. The steps before the try block sit
     * outside it, so their exceptions reach the caller.
     */
    public static void logout(Activity activity, LogoutCallback callback) {
        Intent logoutIntent;

        // uid is zeroed before any SDK call can fail.
        Prefs.putInt("uid", 0);

        ActivityLifecycleDispatcher.INSTANCE.setListener(null);

        // Receivers of this action hear of the logout before any stored state is wiped.
        logoutIntent = new Intent("com.application.zomato.ordering.LOGOUT_INTENT");
        if (activity != null) {
            activity.sendBroadcast(logoutIntent);
        } else {
            ZomatoApp.instance.getApplicationContext().sendBroadcast(logoutIntent);
        }

        //branch logout action
        // Queues Branch's logout request; an invalid request is reported by the SDK and never sent.
        Branch.getAutoInstance(ZomatoApp.instance).logout();

        LoginManager.getInstance().logOut();
        ChatManager.getInstance().reset();

        // Read before clearSession blanks access_token; when none is stored the empty default is
        // still sent.
        String accessToken = Prefs.getString("access_token", "");

        try {
            // OAuth is used only if it is enabled and a refresh token exists. For example,
            // oauth_enabled true with an empty refresh token falls back to LogoutTask.
            boolean oAuthEnabled = Prefs.getBoolean("oauth_enabled", false);
            String refreshToken = Prefs.getString("zomato_refresh_token", "");
            if (oAuthEnabled && (refreshToken == null || refreshToken.length() == 0)) {
                oAuthEnabled = false;
            }
            if (oAuthEnabled) {
                LoginHelper helper = new LoginHelper();
                // onError continues the local logout; a successful OAuth logout does the same
                // through the listener's fields.
                helper.handle(new LoginAction.LogoutAction(new LoginEventListener(callback, accessToken, activity)));
            } else {
                // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                // queuing behind them. clearSession does not wait for it, so local data is wiped
                // while the request may still be in flight.
                new LogoutTask(callback, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, accessToken);
                clearSession(activity);
            }

        } catch (Exception e) {
            // Logs failures from the chosen path; the broadcast and sign-outs above have already
            // happened by then.
            ZCrashLogger.logException(e);
        }
    }

}

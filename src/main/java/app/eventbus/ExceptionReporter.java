/*
 * Collects upload details and error text, then posts them as a form to the server's
 * log_exception.json endpoint on a background thread. The constructor copies review fields from an
 * UploadObject. Callers then set the public error fields and startTime before calling reportAsync,
 * because the inner task reads those outer fields only when it runs. Each form field is added in
 * its own try block, so a failing lookup drops only that field. A failure of the request itself
 * goes to ZCrashLogger.
 */
package app.eventbus;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;

import app.config.token.NetworkUtils;
import app.location.core.LocationController;
import app.network.AppConfig2;
import app.utils.Prefs;

public class ExceptionReporter {

    /**
     * Every text field starts as an empty string, so a field the caller never sets is still sent,
     * as an empty value.
     */
    public String review = "";
    public String rating = "";
    public String photoCount = "";
    public String restaurantId = "";
    public String exception = "";
    public String stackTrace = "";
    public String responseCode = "";
    public String responseBody = "";
    public String requestUrl = "";
    /**
     * Start of the operation in epoch seconds. time_taken is now minus this value: a start of 1000
     * and a now of 1030 give 30, while the default 0 yields the full current epoch seconds.
     */
    public long startTime;
    public ZomatoApp app;
    public Context context;

    public ExceptionReporter(UploadObject uploadObject, Context context, ZomatoApp app){
        this.context = context;
        this.app = app;
        // A null uploadObject throws on the first read and the exception is swallowed, leaving all
        // four fields empty. A later failure keeps the fields already copied.
        try {
            review = uploadObject.review;
            rating = String.valueOf(uploadObject.rating);
            photoCount = "" + uploadObject.selectedPhotoCount;
            restaurantId = "" + uploadObject.resId;
        } catch (Exception ignore){

        }
    }


    /**
     * THREAD_POOL_EXECUTOR lets the report run in parallel instead of queuing behind other
     * AsyncTasks on the default serial executor.
     */
    public void reportAsync() {
        ExceptionReporter.LogExceptionTask logTask = new ExceptionReporter.LogExceptionTask();
        logTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Non-static inner class, so sendLog reads the values the enclosing reporter's fields hold at
     * the moment it runs.
     */
    public class LogExceptionTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        public Void doInBackground(Integer... params) {
            return sendLog();
        }

        /**
         * Always returns null. The params passed to doInBackground are ignored.
         */
        public Void sendLog() {
            try {
                String BASE_URL = AppConfig2.getServer();
                String url = BASE_URL + "log_exception.json?";
                FormBody.Builder builder = new FormBody.Builder();

                try {
                    builder.add("access_token", Prefs.getString("access_token", ""));
                } catch (Exception ignore) {
                }

                try {
                    builder.add("client_id", AppConfig2.getClientId());
                } catch (Exception ignore) {
                }

                try {
                    builder.add("user_id", Integer.toString(Prefs.getInt("uid", 0)));
                } catch (Exception ignore) {

                }

                try {
                    builder.add("timestamp", Long.toString(System.currentTimeMillis() / 1000));
                } catch (Exception ignore) {

                }

                try {
                    builder.add("time_taken", Long.toString((System.currentTimeMillis() / 1000) - startTime));
                } catch (Exception ignore) {

                }

                try {
                    builder.add("user_agent", NetworkUtils.getUserAgent());
                } catch (Exception ignore) {
                }

                try {
                    builder.add("exception", exception);
                } catch (Exception ignore) {
                }

                try {
                    builder.add("response_body", responseBody);
                } catch (Exception ignore) {
                }

                try {
                    builder.add("request_url", requestUrl);
                } catch (Exception ignore) {
                }

                try {
                    builder.add("stack_trace", stackTrace);
                } catch (Exception ignore) {
                }

                try {
                    builder.add("response_code", responseCode);
                } catch (Exception ignore) {
                }

                // These four share one try, so if one add throws, the adds after it in the group
                // are skipped.
                try {
                    builder.add("review", review);
                    builder.add("rating", rating);
                    builder.add("photo_count", photoCount);
                    builder.add("restaurant_id", restaurantId);
                } catch (Exception ignore) {

                }

                // Sends the review a second time, URL-encoded as UTF-8; for example, "good food"
                // becomes "good+food". A null review throws here and only this field is lost.
                try {
                    builder.add("encoded_review", URLEncoder.encode(review,
                            StandardCharsets.UTF_8.name()));
                } catch (Exception ignore) {

                }

                // Builds one multi-line add_info text of padded labels, with every line after the
                // first starting with a newline. Any exception while gathering the values drops
                // the whole add_info field.
                try {
                    LocationController.LocationHelper locationHelper = LocationController.Companion;
                    String entityType = locationHelper.getEntityType();
                    int entityId = locationHelper.getEntityId();

                    String appVersion = "App Version      : " + AppConfig2.getVersionName();
                    String selectedCity = "\nSelected City    : " + app.retryCount;
                    String selectedEntity = "\nSelected Entity  : " +
                            entityType + " : " + entityId;
                    String geoEntity = "\nGeo Entity       : " +
                            entityType + " : " + entityId;
                    String location = "\nLocation         : " + app.latitude + " , " + app.longitude;
                    String userId = "\nUser Id          : " + Prefs.getInt("uid", 0);
                    String userAgent = "\nUser Agent       : " + NetworkUtils.getUserAgent() + NetworkUtils.buildDeviceQuery();
                    String deviceInfo = "\nDevice Info      : " + Build.MANUFACTURER + ", " + Build.BRAND + ", " + Build.MODEL;
                    String identifier = "\nIdentifier(uuid) : " + Prefs.getString("app_id", "");
                    String connection = "\nConnection       : " + NetworkUtils.getNetworkDescription(context) + "\n";
                    String message = appVersion + selectedCity + selectedEntity + geoEntity + location + userId + userAgent + deviceInfo + identifier + connection;
                    builder.add("add_info", new String(message));
                } catch (Exception ignore) {

                }
                // Sent even when some fields were skipped. An exception here or from getServer is
                // caught below and logged rather than thrown.
                PostWrapper.submitAction(url, builder.build(), "log_exception");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return null;
        }
    }
}

/*
 * Opens the map screen for a restaurant and then reports in the background that directions were
 * opened. Both constructors keep the given context and restaurant and take the application
 * instance. The report includes that instance's latitude and longitude.
 */
package app.restaurant.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.restaurant.MapsActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.bridge.ResponseCache;
import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.utils.Prefs;

import java.util.concurrent.RejectedExecutionException;

public class RestaurantMapLauncher {

    public Context context;
    public RestaurantCompact restaurant;
    public ZomatoApp app;

    public RestaurantMapLauncher(Activity activity, RestaurantCompact restaurant) {
        this.context = activity;
        this.restaurant = restaurant;
        app = ZomatoApp.instance;
    }
    public RestaurantMapLauncher(Context context, RestaurantCompact restaurant) {
        this.context = context;
        this.restaurant = restaurant;
        app = ZomatoApp.instance;
    }

    public void openMaps() {

        try {
            Intent i = new Intent(context, MapsActivity.class);
            // With a null restaurant, the map screen starts without the extra.
            if (restaurant != null) {
                i.putExtra("restaurant", restaurant);
            }
            context.startActivity(i);
            // Reached only if startActivity returned without throwing, so a failed launch is not
            // reported.
            trackDirections();
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch to be
            // logged instead of propagating.
            ZCrashLogger.logException(e);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Reports to the server that directions were opened for the restaurant
     */
    public class DirectionsTrackTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... params) {
            try {
                // As an inner class, the task reads the enclosing launcher's restaurant and app. A
                // null restaurant throws here and is only logged. The user id falls back to 0 when
                // none is stored.
                String url = AppConfig2.getServer() + "trackresdirections.json?"
                        + "res_id=" + restaurant.getId() + "&user_id=" + Prefs.getInt("uid", 0)
                        + "&lat=" + app.latitude
                        + "&lon=" + app.longitude
                        + NetworkUtils.getAuthParams() + "&app_version=" + AppConfig2.getVersionCode();

                // The returned stream is not used. The call only sends the request.
                ResponseCache.fetchStream(url);

            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return null;
        }
    }

    /**
     * For tracking restaurant directions api called
     */
    public final void trackDirections() {
        try {
            DirectionsTrackTask restaurantTasks = new DirectionsTrackTask();
            String[] requestHashes = new String[]{};
            // Runs on the shared thread pool with an empty parameter array. If the pool rejects
            // the task, the rejection is logged and nothing is sent.
            restaurantTasks.executeOnExecutor((AsyncTask.THREAD_POOL_EXECUTOR), requestHashes);

        } catch (RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        }
    }
}

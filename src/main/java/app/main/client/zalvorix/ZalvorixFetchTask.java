/*
 * Loads a response from the server's zalvorix endpoint off the main thread and hands the result to
 * subclass hooks. The task starts itself when constructed. onPreExecute calls onZalvorixLoading.
 * doInBackground builds the request URL from location, city, coordinates and stored rating
 * preferences, then fetches it through ResponseCache. onPostExecute calls exactly one of
 * onZalvorixReceived or onZalvorixUnavailable. The response field is the only state shared between
 * the background step and the main-thread steps.
 */
package app.main.client.zalvorix;

import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.zomato.commons.polling.SubscriberChannel;
import com.zomato.ui.android.zalvorix.ZalvoRixApiDataV2;
import com.zomato.ui.android.zalvorix.ZalvorixApiResponse;

import app.location.core.LocationController;
import app.utils.Prefs;
import app.bridge.ResponseCache;
import app.config.token.NetworkUtils;
import app.network.AppConfig2;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public abstract class ZalvorixFetchTask extends AsyncTask<Void, Void, Void> {
    public ZalvorixApiResponse zalvorixResponse;

    /**
     * Starts itself on construction. onPreExecute, and so onZalvorixLoading, runs on the calling
     * thread before any subclass constructor body, so subclass fields are still unset there.
     */
    @SuppressWarnings("unchecked")
    public ZalvorixFetchTask() {
        try {
            // If the pool rejects the task, onPreExecute has already run, so onZalvorixLoading
            // fires but neither result hook ever does.
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onZalvorixLoading();
    }

    @Override
    public Void doInBackground(Void... params) {
        int entityId = LocationController.companion.getEntityId();
        String entityType = LocationController.companion.getEntityType();
        // True only when the stored dismiss version equals the current version code; with nothing
        // stored, the default 0 is compared instead.
        boolean hasRated = Prefs.getInt("app_rating_dismiss_version", 0) == AppConfig2.getVersionCode();

        // Parameters are concatenated as given, ending with the shared network parameters after a
        // final "&".
        String url = AppConfig2.getServer() + "zalvorix.json" +
                "?entity_id=" + entityId +
                "&entity_type=" + entityType +
                "&has_user_rated_current_version=" + hasRated +
                "&app_rating_impression_timestamp=" + Prefs.getLong("ZALVORIX_APP_RATING_SHOWN_TIMESTAMP", 0L) +
                "&city_id=" + ZomatoApp.instance.cityId +
                "&lat=" + ZomatoApp.instance.latitude +
                "&lon=" + ZomatoApp.instance.longitude +
                "&" + NetworkUtils.getUrlParams();

        // Written on the worker thread and read in onPostExecute; a null result leads to
        // onZalvorixUnavailable.
        zalvorixResponse = (ZalvorixApiResponse) ResponseCache.fetchObject(url, "ZALVORIX_DATA");

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Passes the response's list, subscriber channel and server timestamp to the subclass.
        if (zalvorixResponse != null) {
            onZalvorixReceived(zalvorixResponse.getZalvoRixList(), zalvorixResponse.getSubscriberChannel(),
                    zalvorixResponse.getServerTimestamp());
        } else {
            onZalvorixUnavailable();
        }
    }

    public abstract void onZalvorixReceived(ArrayList<ZalvoRixApiDataV2> zalvorixList,
                                           SubscriberChannel subscriberChannel, long serverTime);

    public abstract void onZalvorixUnavailable();

    public abstract void onZalvorixLoading();
}

/*
 * Runs a restaurant-suggestion search for a typed query as an AsyncTask. onQueryStarted runs
 * first. loadSuggestions then builds a URL on the worker thread from the query, city id, position
 * and signed-in uid, and fetches it through ResponseCache with count=20. The list is handed to
 * onSuggestionsLoaded. Subclasses supply both callbacks.
 */
package app.ui.listeners2;

import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.library.zomato.ordering.location.model.City;
import com.zomato.commons.logging.ZCrashLogger;

import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.utils.Prefs;
import app.location.core.LocationController;
import app.bridge.ResponseCache;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public abstract class RestaurantSuggestionsTask extends AsyncTask<Void, Void, ArrayList<Restaurant>> {
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onQueryStarted(query);
    }

    @Override
    public ArrayList<Restaurant> doInBackground(Void[] noArgs) {
        return loadSuggestions();
    }

    @Override
    public void onPostExecute(ArrayList<Restaurant> suggestions) {
        super.onPostExecute(suggestions);
        onSuggestionsLoaded(suggestions);
    }

    public String query;
    public int cityId;
    public ZomatoApp app;

    public RestaurantSuggestionsTask(String query) {
        super();
        this.query = query;
        app = ZomatoApp.instance;
        app.getApplicationContext();
        // The city id sent with the request is read from the app's retryCount field when the task
        // is built, not when it runs.
        cityId = app.retryCount;
    }

    public ArrayList<Restaurant> loadSuggestions() {
        String finalUrl = "";
        double lat = 0;
        double lon = 0;
        String userIDParam = "";
        int userId = Prefs.getInt("uid", 0);
        // A uid of 0 or below leaves userIDParam empty; for example, uid 42 appends &user_id=42.
        if (userId > 0) {
            userIDParam = "&user_id=" + Prefs.getInt("uid", 0);
        }
        try {
            LocationController.LocationHelper locationHelper = LocationController.Companion;
            double latitude = locationHelper.getLatitude();
            double longitude = locationHelper.getLongitude();
            lat = latitude;
            lon = longitude;
            //fall back to the city's coordinates when no location is known
            if (lat == 0 && lon == 0) {
                // The city's position is used only when both coordinates are exactly 0; with no
                // city, 0,0 is sent.
                City city = locationHelper.getCity();
                if (city != null) {
                    lat = city.getLatitude();
                    lon = city.getLongitude();
                }
            }
            // An empty query leaves finalUrl empty, and no fetch is made for an empty URL.
            if (!query.equals(""))
                finalUrl = AppConfig2.getServer() + "restaurant_suggestions_v2.json" + "?city_id=" + cityId + "&lat=" + lat + "&lon=" + lon + "&source=reviews&q=" + URLEncoder.encode(query, StandardCharsets.UTF_8.name()) + "&start=0&count=20" + userIDParam + NetworkUtils.getUrlParams();
        } catch (final RejectedExecutionException e) {
            ZCrashLogger.logException(e);
        } catch (final Exception e) {
            ZCrashLogger.logException(e);
        }
        // finalUrl stays empty for an empty query, and also when anything in the try throws,
        // including a null query. In those cases the caller gets an empty list rather than null.
        if (finalUrl.isEmpty()) {
            return new ArrayList<>();
        }
        // The cache result is cast unchecked to ArrayList<Restaurant> and stored under the
        // REVIEW_SUGGESTIONS key.
        return (ArrayList<Restaurant>) ResponseCache.fetchAndCache(finalUrl, "REVIEW_SUGGESTIONS", 86400);
    }

    public abstract void onSuggestionsLoaded(ArrayList<Restaurant> suggestions);

    public abstract void onQueryStarted(String query);
}

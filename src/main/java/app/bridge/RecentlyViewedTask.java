/*
 * Loads the user's recently viewed restaurants on a background thread and hands them to the
 * subclass's onRestaurantsLoaded on the UI thread. The list comes from the response cache when a
 * valid non-empty entry exists for the request URL, otherwise from a fetch. A non-empty fetched
 * list is saved back to the cache with lifetime 604800.
 */
package app.bridge;

import android.os.AsyncTask;

import com.application.zomato.data.Restaurant;
import com.zomato.commons.logging.ZCrashLogger;

import java.util.ArrayList;

import app.utils.Prefs;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;

public abstract class RecentlyViewedTask extends AsyncTask {

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        return fetchRecentlyViewed();
    }

    @Override
    public void onPostExecute(Object result) {
        // Runs on the UI thread; the cast matches the list type fetchRecentlyViewed returns.
        onRestaurantsLoaded((ArrayList<Restaurant>) result);
    }

    public ArrayList<Restaurant> fetchRecentlyViewed() {
        ArrayList<Restaurant> restaurants = new ArrayList<>();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(AppConfig2.getServer());
            sb.append("lastviewedrestaurants.json?");
            sb.append("user_id");
            sb.append("=");
            sb.append(Prefs.getInt("uid", 0));
            sb.append(NetworkUtils.getUrlParams());
            String str = sb.toString();
            // The request URL, which includes the stored user id, also serves as the cache key, so
            // each user has their own cached list.
            ArrayList<Restaurant> cachedRestaurants = (ArrayList<Restaurant>) ResponseCache.getCachedIfValid(str, "RECENTLY_VIEWED_RESTAURANTS");
            if (cachedRestaurants != null && !cachedRestaurants.isEmpty()) {
                restaurants = cachedRestaurants;
            } else {
                restaurants = (ArrayList<Restaurant>) ResponseCache.fetchObject(str, "RECENTLY_VIEWED_RESTAURANTS");
                if (restaurants != null && !restaurants.isEmpty()) {
                    ResponseCache.saveToCache(str, restaurants, "RECENTLY_VIEWED_RESTAURANTS", 604800);
                }
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // Callers get an empty list when an exception is thrown before the fetch returns, or null
        // when the fetch itself returns null.
        return restaurants;
    }

    public abstract void onRestaurantsLoaded(ArrayList<Restaurant> restaurants);
}

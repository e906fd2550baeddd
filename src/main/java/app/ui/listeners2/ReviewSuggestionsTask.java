/*
 * Loads review suggestions for the city as an AsyncTask. It filters out restaurants the user
 * should not be asked to review, then passes the list to onReviewSuggestionsLoaded after
 * onReviewSuggestionsStarted has run.
 */
package app.ui.listeners2;

import android.os.AsyncTask;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.zomato.commons.logging.ZCrashLogger;

import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.bridge.ResponseCache;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ReviewSuggestionsTask extends AsyncTask<Void, Void, ArrayList<Restaurant>> {
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        onReviewSuggestionsStarted();
    }

    @Override
    public ArrayList<Restaurant> doInBackground(Void[] noArgs) {
        return loadReviewSuggestions();
    }

    @Override
    public void onPostExecute(ArrayList<Restaurant> suggestions) {
        onReviewSuggestionsLoaded(suggestions);
    }

    public int cityId;
    public ArrayList<Restaurant> restaurants;

    public ReviewSuggestionsTask() {
        // As in the restaurant task, the city id is taken from the app's retryCount field at
        // construction.
        cityId = ZomatoApp.instance.retryCount;
    }

    public ArrayList<Restaurant> loadReviewSuggestions() {
        try {
            String reviewSuggestionsUrl = AppConfig2.getServer() + "reviewsuggestions.json" + "?" + "city_id=" + cityId +
                    NetworkUtils.getUrlParams();
            restaurants = (ArrayList<Restaurant>) ResponseCache.fetchAndCache(reviewSuggestionsUrl, "REVIEW_SUGGESTIONS", -1);

            if (restaurants != null) {
                // Iterator.remove drops entries during the walk. A row is kept only if its status
                // id is 1, it has no review by the user, and it is neither opening soon nor
                // temporarily closed.
                for (Iterator<Restaurant> iter = restaurants.iterator(); iter.hasNext(); ) {
                    Restaurant res = iter.next();

                    if (res.getStatusId() != 1 || res.isHasMyReview() || res.isOpeningSoon() || res.isTempClosedFlag()) {
                        iter.remove();
                    }
                }
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // This is null when the fetch yields null or throws before assignment, so
        // onReviewSuggestionsLoaded may receive null.
        return restaurants;
    }

    public abstract void onReviewSuggestionsLoaded(ArrayList<Restaurant> suggestions);

    public abstract void onReviewSuggestionsStarted();
}

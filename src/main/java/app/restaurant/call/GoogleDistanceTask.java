/*
 * Runs as an AsyncTask that asks the Google Distance Matrix API for the distance and travel time
 * between two points in two travel modes, and collects the results into one DistanceResponse.
 * onPreExecute calls showProgress on the main thread, and doInBackground runs fetchDistances off
 * it. onPostExecute then passes the filled response to onDistancesLoaded, and subclasses supply
 * both of those callbacks. The response is created in the constructor and gains one entry for each
 * mode that parses.
 */
package app.restaurant.call;

import android.os.AsyncTask;

import com.application.zomato.data.DistanceObject;
import com.application.zomato.data.DistanceResponse;
import com.application.zomato.data.googleDistance.Element;
import com.application.zomato.data.googleDistance.GoogleDistanceMatrix;
import com.application.zomato.data.googleDistance.Row;
import com.application.zomato.restaurant.TravelModeList;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.ZCrashLogger;

import app.bridge.ResponseCache;
import app.utils.CollectionUtils;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Fetches the distances between two points from the Google Distance Matrix API in the background.
 */
public abstract class GoogleDistanceTask extends AsyncTask<Void, Void, DistanceResponse> {
    public ZLatLng origin;
    public ZLatLng destination;
    public DistanceResponse response;
    /**
     * true selects units=metric and false selects units=imperial.
     */
    public Boolean metric;

    public GoogleDistanceTask(ZLatLng origin, ZLatLng destination, Boolean metric) {
        this.origin = origin;
        this.destination = destination;
        response = new DistanceResponse();
        this.metric = metric;
    }

    public DistanceResponse fetchDistances() {
        // Only indexes 0 and 1 are read below, so this list must hold at least two modes.
        List<String> modeList = new TravelModeList(this);

        for (int i = 0; i < 2; ++i) {

            // The language is worked out again on each pass and falls back to "en". For example, a
            // default locale whose ISO3 code is "ita" yields "it", while a code not in this chain,
            // such as "fra", stays "en".
            String language = "en";
            try {
                if (Locale.getDefault() != null && Locale.getDefault().getISO3Language() != null) {
                    String mLangSelected = Locale.getDefault().getISO3Language();
                    if (!Strings.isBlank(mLangSelected)) {
                        if ("ces".equalsIgnoreCase(mLangSelected)) {
                            language = "cs";
                        } else if ("spa".equalsIgnoreCase(mLangSelected)) {
                            language = "es";
                        } else if ("ind".equalsIgnoreCase(mLangSelected)) {
                            language = "id";
                        } else if ("ita".equalsIgnoreCase(mLangSelected)) {
                            language = "it";
                        } else if ("pol".equalsIgnoreCase(mLangSelected)) {
                            language = "pl";
                        } else if ("por".equalsIgnoreCase(mLangSelected)) {
                            language = "pt";
                        } else if ("slk".equalsIgnoreCase(mLangSelected)) {
                            language = "sk";
                        } else if ("tur".equalsIgnoreCase(mLangSelected)) {
                            language = "tr";
                        }
                    }
                }
            } catch (MissingResourceException e) {
                // getISO3Language throws MissingResourceException when no three-letter code
                // exists. The error is logged and the request uses the language chosen so far.
                ZCrashLogger.logException(e);
            }
            // Example: with metric true, language "it" and mode "driving", the query ends
            // "&language=it&units=metric&mode=driving".
            String url = "https://maps.googleapis.com/maps/api/" +
                    "distancematrix/json?" +
                    "origins=" + origin.getLatitude() + "," + origin.getLongitude() + "&destinations=" + destination.getLatitude() + "," +
                    destination.getLongitude() + "&language=" + language + "&units=" + (metric ? "metric" : "imperial") + "&mode=" +
                    modeList.get(i);
            // The result is fetched through ResponseCache under the "GOOGLE_RESTAURANT_DISTANCE"
            // category. A null result or an empty row list skips this mode.
            GoogleDistanceMatrix distanceMatrix = (GoogleDistanceMatrix) app.bridge.ResponseCache.fetchObject(url, "GOOGLE_RESTAURANT_DISTANCE");
            if (distanceMatrix != null && !CollectionUtils.isNullOrEmpty(distanceMatrix.getRows())) {

                try {
                    // Only the last row and its last element are read. For one origin and one
                    // destination, that is the single pair requested.
                    List<Element> element = distanceMatrix.getRows().get(distanceMatrix.getRows().size() - 1).getElements();

                    String text = element.get(element.size() - 1).getDistance().getText();
                    Integer value = element.get(element.size() - 1).getDistance().getValue();
                    String driveText = element.get(element.size() - 1).getDuration().getText();
                    Integer driveValue = element.get(element.size() - 1).getDuration().getValue();

                    // Any mode string other than "driving" is recorded as WALKING.
                    DistanceObject.TravelMode travelMode = modeList.get(i).equals("driving") ? DistanceObject.TravelMode.DRIVING : DistanceObject.TravelMode.WALKING;
                    DistanceObject distanceObject = new DistanceObject(travelMode, text, driveText, value, driveValue);

                    response.addDistanceObject(distanceObject);

                } catch (Exception e) {
                    // An empty element list or a missing distance or duration throws above. The
                    // mode is then skipped, and the loop moves on to the next one.
                    ZCrashLogger.logException(e);
                }
            }
        }

        return response;
    }

    public abstract void showProgress();

    public abstract void onDistancesLoaded(DistanceResponse response);

    @Override
    public DistanceResponse doInBackground(Void... voids) {
        return fetchDistances();
    }

    @Override
    public void onPostExecute(DistanceResponse distanceResponse) {
        super.onPostExecute(distanceResponse);
        onDistancesLoaded(distanceResponse);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        showProgress();
    }
}

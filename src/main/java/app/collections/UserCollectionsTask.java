/*
 * Fetches one page of collections off the main thread and hands the result to two abstract hooks.
 * The caller sets type, userId, cityId, start and pageSize before executing. onPreExecute calls
 * onFetchStarted on the main thread, doInBackground runs fetchCollections, and onPostExecute calls
 * onCollectionsLoaded with the response, null on any failure, and with the URL built for that
 * request.
 */
package app.collections;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.UserCollectionWrapper;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.logging.ZCrashLogger;

import app.bridge.ResponseCache;
import app.location.core.LocationController;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;

public abstract class UserCollectionsTask extends AsyncTask<Void, Void, UserCollectionWrapper> {

    String type;
    int start;
    int pageSize;
    String userId;
    String requestUrl;
    String cityId;
    private ZomatoApp app;


    /**
     * Defaults: a featured page of ten from position zero, with empty user id and city id.
     */
    public UserCollectionsTask() {
        type = "featured";
        start = 0;
        pageSize = 10;
        userId = "";
        requestUrl = "";
        cityId = "";
        app = ZomatoApp.instance;
    }

    @Override
    protected void onPreExecute() {
        onFetchStarted(type);
        super.onPreExecute();
    }

    @Override
    protected UserCollectionWrapper doInBackground(Void... voids) {
        return fetchCollections();
    }

    @Override
    protected void onPostExecute(UserCollectionWrapper collectionWrapper) {
        onCollectionsLoaded(collectionWrapper, type, requestUrl);
        super.onPostExecute(collectionWrapper);
    }

    @Nullable
    UserCollectionWrapper fetchCollections() {
        try {
            if (app != null) {
                // The for_user_id parameter is sent only for type user.
                String userPart = type.equals("user") ? "&for_user_id=" + userId : "";

                // Latitude and longitude stay 0 when no location is known.
                double entityLatitude = 0;
                double entityLongitude = 0;

                LocationController.LocationHelper locationController = LocationController.Companion;

                @Nullable
                ZomatoLocation zomatoLocation = locationController.getLocationOrNull();

                if (zomatoLocation != null) {
                    entityLatitude = zomatoLocation.getEntityLatitude();
                    entityLongitude = zomatoLocation.getEntityLongitude();
                }

                // An empty city id falls back to the location controller's city and is kept on the
                // task.
                if (TextUtils.isEmpty(cityId)) {
                    cityId = String.valueOf(locationController.getCityId());
                }

                // With start 10 and pageSize 10 the query ends in start=10&count=10, followed by
                // the common parameters from NetworkUtils.
                requestUrl = AppConfig2.getServer() + "get_user_collections.json?"
                        + "city_id=" + cityId
                        + "&lat=" + entityLatitude
                        + "&lon=" + entityLongitude
                        + "&type=" + type
                        + userPart
                        + "&start=" + start
                        + "&count=" + pageSize
                        + NetworkUtils.getUrlParams();

                // The nearest-restaurants flag is added only when either coordinate is non-zero.
                if (entityLatitude != 0 || entityLongitude != 0)
                    if (app.retryCount == app.retryCount)
                        requestUrl = requestUrl + "&show_nearest_restaurants=1";

                return (UserCollectionWrapper) ResponseCache.fetchObject(requestUrl, "user_collections");
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return null;
        }
        return null;
    }

    abstract void onFetchStarted(String type);

    abstract void onCollectionsLoaded(@Nullable UserCollectionWrapper wrapper, String type, String requestUrl);
}

/*
 * Loads one page of a brand's restaurants off the main thread and hands the result to subclass
 * hooks. The constructor calls prepare() and then starts the task at once, so creating an instance
 * starts the request. doInBackground builds the request URL, fetches it through ResponseCache, and
 * fills each restaurant's friendly distance from the current location. onPostExecute sends a
 * non-empty page to onResult together with its start offset, and sends anything else to
 * onNoResults.
 */
package app.ui.brandpage;

import android.os.AsyncTask;

import com.application.zomato.data.Restaurant;
import com.library.zomato.ordering.location.model.City;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.bridge.ResponseCache;
import app.location.core.LocationController;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.util2.CommonHelpers;
import app.utils.CollectionUtils;
import app.brandpage.data.BrandPage;

public abstract class BrandRestaurantsTask extends AsyncTask<Void, Void, BrandPage> {

    /**
     * The offset of the first restaurant to request. It goes back to onResult so the caller knows
     * where the page belongs.
     */
    public int start;
    public int chainId;
    public int cityId;
    public double latitude;
    public double longitude;
    public int entityId;
    public String entityType;
    public String extraParams;

    public BrandRestaurantsTask(int chainId, int start, int cityId, double latitude, double longitude, int entityId, String entityType, String extraParams) {
        this.start = start;
        this.chainId = chainId;
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.entityId = entityId;
        this.entityType = entityType;
        this.extraParams = extraParams;


        // prepare() runs inside the superclass constructor, before a subclass's own field
        // initializers. An exception from prepare() or from starting the task is printed, and then
        // the task never runs and no hook is called.
        try {
            prepare();
            // Tasks run on the shared thread pool, so separate pages can load in parallel.
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The hook that runs just before the task starts, on the thread that creates the object.
     */
    public abstract void prepare();


    public BrandPage loadRestaurants() {
        // The page size is fixed at 20. extraParams is inserted after its own "&", so it should
        // already be in key=value form.
        String URL =
                AppConfig2.getServer() + "get_brand_page_restaurants.json?entity_id=" + entityId +
                        "&entity_type=" + entityType +
                        "&city_id=" + cityId +
                        "&chain_id=" + chainId +
                        "&lat=" + latitude +
                        "&lon=" + longitude +
                        "&start=" + start +
                        "&count=" + 20 +
                        "&" + extraParams +
                        NetworkUtils.getUrlParams();
        // The fetched object is cast to BrandPage. A null result skips the distance step and
        // becomes onNoResults later.
        BrandPage model = (BrandPage) ResponseCache.fetchObject(URL, "BRAND_PAGE");
        if (model != null && model.getRestaurants() != null) {
            for (Restaurant restaurant : model.getRestaurants()) {
                // An exact 0 for either coordinate counts as no location, and the label is set to
                // empty text.
                if (restaurant.getLatitude() == 0 || restaurant.getLongitude() == 0) {
                    restaurant.setDistance_friendly("");
                } else {
                    LocationController.LocationHelper locationController = LocationController.Companion;
                    City city = locationController.getCity();
                    double restaurantLat = restaurant.getLatitude();
                    double restaurantLon = restaurant.getLongitude();
                    double userLat = locationController.getLatitude();
                    double userLon = locationController.getLongitude();
                    // Haversine distance in km between the current location and the restaurant
                    double deltaLat = Math.toRadians(userLat - restaurantLat);
                    double deltaLon = Math.toRadians(userLon - restaurantLon);
                    double restaurantLatRad = Math.toRadians(restaurantLat);
                    double userLatRad = Math.toRadians(userLat);
                    double sinLat = Math.pow(Math.sin(deltaLat / 2.0), 2.0);
                    double sinLon = Math.pow(Math.sin(deltaLon / 2.0), 2.0);
                    double haversine = Math.cos(userLatRad) * (Math.cos(restaurantLatRad) * sinLon) + sinLat;
                    // The central angle times the earth radius of 6371 km gives the distance in
                    // km.
                    double distance =
                            Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * 6371.0;
                    String formattedDistance = "";
                    // With no current city the label is not set at all, and the restaurant keeps
                    // whatever value it had.
                    if (city != null) {
                        // The km value is turned into metres. The miles branch divides back to km.
                        distance *= 1000.0d;
                        if (city.useMiles()) {
                            // The miles value is km × 0.62 rounded to hundredths: 2.7 km gives
                            // 1.67 mi, and anything under 0.1 mi shows as "< .1 mi". From 99.999
                            // upward the text stays empty.
                            distance = (double) Math.round((distance / 1000.0d) * 62.0d);
                            distance /= 100.0d;
                            if (distance < 0.1d) {
                                formattedDistance = "< .1 mi";
                            } else if (distance < 99.999d) {
                                formattedDistance = distance + " mi";
                            }
                        } else {
                            // The distance is split into whole km and the remaining metres. For
                            // example, 2700 m gives 2 and 700.
                            int i = (int) Math.floor(distance / 1000.0d);
                            int i2 = ((int) distance) % 1000;
                            // Under 1 km the text is in whole metres. For example, 450 m becomes
                            // "450 m".
                            if (i == 0) {
                                formattedDistance =
                                        CommonHelpers.concatIntPrefix(Math.round(i2), " m");
                            } else {
                                // The remaining metres are rounded to tenths of a km. 1960 m gives
                                // i2 = round(9.6) = 10, which carries into 2 km with 0 tenths, so
                                // the value 2.0 is formatted.
                                i2 = (int) Math.round(((double) i2) / 100.0d);
                                if (i2 == 10) {
                                    i++;
                                    i2 = 0;
                                }
                                double d = (double) i;
                                // From 99.999 km upward the text stays empty.
                                if (d < 99.999d) {
                                    formattedDistance = CommonHelpers.concatStrings(
                                            RestaurantCompact.getRatingNumberFormat()
                                                    .format(((double) i2) / 10.0d + d),
                                            " km");
                                }
                            }
                        }

                        restaurant.setDistance_friendly(formattedDistance);
                    }
                }
            }
        }
        return model;
    }


    @Override
    public BrandPage doInBackground(Void... voids) {
        return loadRestaurants();
    }


    @Override
    public void onPostExecute(BrandPage userResult) {
        super.onPostExecute(userResult);
        // A null page and a page with no restaurants are both reported as no results.
        if (userResult != null && !CollectionUtils.isNullOrEmpty(userResult.getRestaurants())) {
            onResult(userResult, start);
            return;
        } else {
            onNoResults();
        }
    }

    public abstract void onResult(BrandPage userResult, int start);

    public abstract void onNoResults();

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Static getters that read LocationController's current place and city on every call, caching
 * nothing. When no place or city is set, the string getters return null.
 */
package app.location;

import app.location.core.LocationController;

import com.library.zomato.ordering.location.model.City;
import com.zomato.zdatakit.response.Place;

/**
 * The place, country and city of the location in use, read at call time, as analytics events
 * carry them.
 */
public class PaymentDialogListener {

    public static String getPlaceType() {
        Place place = LocationController.Companion.getPlace();
        return place != null ? place.getPlaceType() : null;
    }

    public static String getPlaceId() {
        Place place = LocationController.Companion.getPlace();
        return place != null ? place.getPlaceId() : null;
    }

    public static int getCountryId() {
        City city = LocationController.Companion.getCity();
        // With no city the country id falls back to 0, not null, since the return type is a
        // primitive int.
        return city != null ? city.getCountryId() : 0;
    }

    public static String getCountryName() {
        City city = LocationController.Companion.getCity();
        return city != null ? city.getCountryName() : null;
    }

    public static int getCityId() {
        // The city id comes straight from the controller, with no null check here.
        return LocationController.Companion.getCityId();
    }
}

package app.network.api;

import ba.d;
import ba.f0.f_2;
import ba.f0.u;

import com.application.zomato.activities.addedplaces.AddPlacesResponseContainer;

import java.util.Map;

/**
 * API calls related to user added listings
 */
public interface UserAddedListingsApi {
    /**
     * The map entries are sent as query parameters after the "?".
     */
    @f_2("user_added_listings.json?")
    d<AddPlacesResponseContainer> fetchUserAddedListings(@u Map<String, String> params);
}

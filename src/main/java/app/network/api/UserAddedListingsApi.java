/*
 * Declares the Retrofit call that sends GET user_added_listings.json with the caller's query map
 * and parses the reply into AddPlacesResponseContainer.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import com.application.zomato.activities.addedplaces.AddPlacesResponseContainer;

import java.util.Map;

/**
 * API calls related to user added listings
 */
public interface UserAddedListingsApi {
    @GET("user_added_listings.json?")
    Call<AddPlacesResponseContainer> fetchUserAddedListings(@QueryMap Map<String, String> params);
}

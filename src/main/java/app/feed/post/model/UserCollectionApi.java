/*
 * Retrofit declarations for a user's saved places: the caller's own collection, a user's wishlist
 * and a user's details. Paging differs per call: getMyCollection uses offset and limit, while the
 * other two send start and count with the user id placed in the path.
 */
package app.feed.post.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.bookmarks.wishlist.BookmarksResponse;

import com.application.zomato.data.User;

import java.util.Map;

public interface UserCollectionApi {
    /**
     * All three query maps are appended to the query string, so a key present in two of them is
     * sent twice.
     */
    @GET("zomarks/my_collection.json")
    Call<BookmarksResponse> getMyCollection(@QueryMap Map<String, String> queryParams, @Query("q") String query, @QueryMap Map<String, String> filterParams, @QueryMap Map<String, String> extraParams, @Query("offset") int offset, @Query("limit") int limit);

    @GET("user-wishlist.json/{user_id}")
    Call<BookmarksResponse> getWishlist(@Path("user_id") int userId, @Query("browser_id") int browserId, @Query("type") String type, @Query("start") int start, @Query("count") int count, @Query("city_id") int cityId, @Query("presentlat") double presentLat, @Query("presentlon") double presentLon, @Query("q") String query, @QueryMap Map<String, String> queryParams, @QueryMap Map<String, String> extraParams);

    @GET("userdetails.json/{user_id}")
    Call<User> getUserDetails(@Path("user_id") int userId, @Query("browser_id") int browserId, @Query("type") String type, @Query("start") int start, @Query("count") int count, @QueryMap Map<String, String> queryParams);
}

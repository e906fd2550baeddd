/*
 * Retrofit interface for fetching one page of a restaurant's photos in a given category.
 */
package app.restaurant.photos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface CategoryPhotosApi {

    /**
     * resId fills the path; offset and limit select the page, and stringsMap adds extra query
     * parameters.
     */
    @GET("restaurant/{resid}/categoryphotos")
    Call<PhotoAlbumsResponse> getCategoryPhotos(@Path("resid") int resId, @Query("offset") int offset, @Query("limit") int limit, @Query("category") String category,
                                             @QueryMap Map<String, String> stringsMap);
}

/*
 * Declares two Retrofit endpoints that return one PhotoCategoryResponse page of photos. Each
 * filters by category, pages with limit and offset, and merges in extra query parameters from a
 * map.
 */
package app.media.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import app.review.tag.model.PhotoCategoryResponse;

import java.util.Map;

public interface GalleryApi {
  @GET("restaurant/{resID}/categoryphotos")
  Call<PhotoCategoryResponse> fetchCategoryPhotos(@Path("resID") int resId, @Query("category") String category, @Query("limit") int limit, @Query("offset") int offset, @QueryMap Map<String, String> queryParams);

  /**
   * Sends every value in the query string with no request body, and names the gallery by event id
   * rather than by restaurant id.
   */
  @POST("galvotro/gallery")
  Call<PhotoCategoryResponse> fetchGallery(@Query("event_id") int eventId, @Query("category") String category, @Query("limit") int limit, @Query("offset") int offset, @QueryMap Map<String, String> queryParams);
}

/*
 * Retrofit interface that fetches one photo's details by id, sending user id, the detail string
 * and city id as query parameters.
 */
package app.restaurant.photos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public interface PhotoDetailsApi {

    @GET("photo.json/{photoId}")
    Call<ZPhotoDetails> getPhotoDetails(@Path("photoId") String photoId, @Query("user_id") int userId,
                                     @Query("detail") String details, @Query("city_id") int cityId);
}

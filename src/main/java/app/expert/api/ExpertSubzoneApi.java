/*
 * Declares Retrofit calls to the same subzoneexpert.json endpoint; both send the subzone id, user
 * id, hash and any extra query map, and differ only in the type the response body is parsed into.
 */
package app.expert.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.application.zomato.app.GsonParser;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import java.util.Map;

public interface ExpertSubzoneApi {
    @GET("subzoneexpert.json")
    Call<GsonParser.ReviewContainer> fetchReviews(@Query("subzone_id") int subzoneId, @Query("user_id") int userId, @Query("hash") String hash, @QueryMap Map<String, String> queryParams);

    @GET("subzoneexpert.json")
    Call<ExpertSubzone.Container> fetchExpertSubzone(@Query("subzone_id") int subzoneId, @Query("user_id") int userId, @Query("hash") String hash, @QueryMap Map<String, String> queryParams);
}

/*
 * Declares a Retrofit service with one form-encoded POST to order/combos that returns a call for a
 * CombosResponse.
 */
package combos.api;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CombosApi {
    /**
     * Both query maps and the subzone id go into the URL query string, while each processed
     * restaurant id becomes a repeated processed_res_ids[] form field.
     */
    @POST("order/combos")
    @FormUrlEncoded
    Call<CombosResponse> getCombos(@QueryMap HashMap<String, String> params, @Query("delivery_subzone_id") String subzoneId, @Field("processed_res_ids[]") List<Integer> proccessedResIds, @QueryMap Map<String, String> queries);
}

/*
 * Declares Retrofit endpoints for the ordering flow: a reorder lookup, a tab fetch by id, and a
 * masked phone number request. Each method returns an unexecuted Call that the caller runs or
 * enqueues.
 */
package app.api;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse;

import java.util.Map;

public interface OrderApi {

    /**
     * tab_id is always sent, and each entry of params becomes one more query parameter.
     */
    @GET("order/reorder.json")
    Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> reorder(@Query("tab_id") String tabId,
                                                                                 @QueryMap Map<String, String> params);

    @GET("order/tab.json/{tabID}")
    Call<TabResponse> getTab(@Path("tabID") String tabID);

    /**
     * Sent as a form-encoded POST body with the order_id, phone_str and entity_type fields.
     */
    @FormUrlEncoded
    @POST("get_masked_number.json")
    Call<MaskedNumberApiResponse> getMaskedNumber(@Field("order_id") String orderId,
                                                  @Field("phone_str") String str,
                                                  @Field("entity_type") String entityType);
}

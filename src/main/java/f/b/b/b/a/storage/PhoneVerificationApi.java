/*
 * Retrofit declaration of one form-encoded POST that sends the phone number and country id as form
 * fields, adds query parameters from a map, and returns a call for ApiResponse2.
 */
package f.b.b.b.a.storage;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface PhoneVerificationApi {

    @POST("order/number_verification.json/is_phone_verified")
    @FormUrlEncoded
    Call<ApiResponse2> checkPhoneVerified(
            @Field("phone") String phone
            , @Field("country_id") String countryId
            , @QueryMap Map<String, String> params);

}

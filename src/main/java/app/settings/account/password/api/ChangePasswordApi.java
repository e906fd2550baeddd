/*
 * Retrofit declaration of the password-change request: a POST of the given body to the endpoint,
 * with the map sent as query parameters.
 */
package app.settings.account.password.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * An interface for change password
 *
 */
public interface ChangePasswordApi {

  @POST("change_password")
  Call<ChangePasswordResponse> changePassword(@Body RequestBody body,
      @QueryMap Map<String, String> params);
}

package app.settings.account.password.api;

import ba.Call;
import ba.f0.Body;
import ba.f0.POST;
import ba.f0.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * An interface for change password
 *
 */
public interface ChangePasswordApi {

  /**
   * Posts the request body to change_password, with params sent as query string entries.
   */
  @POST("change_password")
  Call<ChangePasswordResponse> changePassword(@Body RequestBody body,
      @QueryMap Map<String, String> params);
}

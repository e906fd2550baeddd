package app.settings.account.deletion.api;

import ba.Call;
import ba.f0.Body;
import ba.f0.POST;
import ba.f0.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * An interface for Delete Account
 *
 */
public interface DeleteAccountApi {

  /**
   * Posts the request body to delete_zomato_account, with params sent as query string entries.
   */
  @POST ("delete_zomato_account")
  Call<DeleteAccountResponse> deleteAccount(@Body RequestBody body, @QueryMap Map<String, String> params);
}

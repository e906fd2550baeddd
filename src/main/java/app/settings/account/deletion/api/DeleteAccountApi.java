/*
 * Retrofit declaration of the account-deletion request: a POST of the given body to the endpoint,
 * with the map sent as query parameters.
 */
package app.settings.account.deletion.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * An interface for Delete Account
 *
 */
public interface DeleteAccountApi {

  @POST ("delete_zomato_account")
  Call<DeleteAccountResponse> deleteAccount(@Body RequestBody body, @QueryMap Map<String, String> params);
}

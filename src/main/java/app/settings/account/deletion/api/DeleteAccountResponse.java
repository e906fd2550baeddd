/*
 * Gson model of the deletion reply; the callback treats a status of "success", in any case, as
 * success.
 */
package app.settings.account.deletion.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for Delete Account response
 *
 */
public class DeleteAccountResponse {
  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("message")
  @Expose
  public String message;

}

/*
 * Gson model of the password-change reply; the callback compares status to "success", ignoring
 * case, and otherwise shows message.
 */
package app.settings.account.password.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for change password response
 *
 */
public class ChangePasswordResponse {
  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("message")
  @Expose
  public String message;

}

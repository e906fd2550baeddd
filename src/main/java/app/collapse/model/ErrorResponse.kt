/*
 * Gson model holding the list of messages under the errors key.
 */
package app.collapse.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponse {

  @SerializedName("errors")
  @Expose
  val errors: List<String>? = null

}

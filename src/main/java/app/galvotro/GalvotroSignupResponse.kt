/*
 * Gson model for a signup reply with only the status string that FaqResponseCallback compares with
 * "success".
 */
package app.galvotro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalvotroSignupResponse(@SerializedName("status") @Expose val status: String)

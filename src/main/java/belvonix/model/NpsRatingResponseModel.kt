/*
 * Gson-parsed reply to a rating post; only status can be read from outside, and text stays
 * private.
 */
package belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NpsRatingResponseModel(@SerializedName("status") @Expose val status: Int,
                                  @SerializedName("text") @Expose private val text: String)

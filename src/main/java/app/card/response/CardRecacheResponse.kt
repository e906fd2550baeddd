/*
 * Gson model for the recache call: the server's message and status strings.
 */
package app.card.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardRecacheResponse(@SerializedName("message")
                               @Expose
                               val message: String, @SerializedName("status")
                               @Expose
                               val status: String)

/*
 * Gson model for the tokenize call: the status and the token, read from the "token" key.
 */
package app.card.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardTokenizeResponse(@SerializedName("status")
                                @Expose
                                val status: String, @SerializedName("token")
                                @Expose
                                val cardToken: String)

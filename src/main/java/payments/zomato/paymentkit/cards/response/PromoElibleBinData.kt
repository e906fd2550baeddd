/*
 * Holds the promo-eligible card bins and a warning message that Gson parses; the array, its
 * entries and the message may each be null.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PromoElibleBinData(
    @SerializedName("bins")
    @Expose
    var bins: Array<Int?>? = null,
    @SerializedName("warning_msg")
    @Expose
    var warnMsg: String? = null
) : Serializable

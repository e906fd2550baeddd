/*
 * Carries single-click data received as JSON: two URLs, a token, two integer flags and three
 * user-facing messages, the strings all nullable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin defaults of 0 for recache and clear_token apply only to Kotlin calls; Gson builds
 * this class without running the constructor, so a missing key gives 0 because JVM int fields
 * start at 0.
 */
class VSCData(
        @SerializedName("vsc_pares_url")
        @Expose
        val vscPaResUrl: String?,
        @SerializedName("vsc_token_url")
        @Expose
        val vscTokenUrl:String?,
        @SerializedName("recache")
        @Expose
        val shouldReCache:Int = 0,
        @SerializedName("vsc_token")
        @Expose
        val vscToken: String?,
        @SerializedName("clear_token")
        @Expose
        val clearToken:Int = 0,
        @SerializedName("intermediate_user_message1")
        @Expose
        val message1:String?,
        @SerializedName("intermediate_user_message2")
        @Expose
        val message2:String?,
        @SerializedName("post_payment_banner")
        @Expose
        val postPaymentMessage:String?
) : Serializable

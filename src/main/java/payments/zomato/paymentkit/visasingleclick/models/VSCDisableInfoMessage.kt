/*
 * One entry in the list of VSCDisablingData: an optional image URL and a message.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so the null
 * defaults hold for Gson too.
 */
class VSCDisableInfoMessage(
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null) : Serializable

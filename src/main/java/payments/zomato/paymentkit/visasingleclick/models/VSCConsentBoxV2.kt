/*
 * Consent box texts read from the consent_box_v2 key of VSCInfo: the same title, line1 and line2
 * as VSCConsentBox plus a details text.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Not a subclass of VSCConsentBox, so code written for one type does not accept the other.
 */
class VSCConsentBoxV2(
        @SerializedName("title")
        @Expose
        val title: String?,
        @SerializedName("line1")
        @Expose
        val line1: String?,
        @SerializedName("line2")
        @Expose
        val line2: String?,
    @SerializedName("details_text")
    @Expose
    val detailsText: String?,
    ) : Serializable

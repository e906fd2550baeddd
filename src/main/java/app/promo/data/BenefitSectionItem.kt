/*
 * Gson model for one benefit row: an image, a heading and a subheading with their colors, a tag, a
 * call to action with text, icon, color and deeplink, a view type and a tracking identifier. Every
 * field is nullable, so a missing key becomes null.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitSectionItem(
    @Expose
    @SerializedName("image")
    val image: String?,

    @Expose
    @SerializedName("heading")
    val heading: String?,

    @Expose
    @SerializedName("subheading")
    val subheading: String?,

    @Expose
    @SerializedName("tag_text")
    val tagText: String?,

    @Expose
    @SerializedName("tag_color")
    val tagColor: String?,

    @Expose
    @SerializedName("view_type")
    val viewType: String?,

    @Expose
    @SerializedName("cta_text")
    val ctaText: String?,

    @Expose
    @SerializedName("cta_icon")
    val ctaIcon: String?,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,

    @Expose
    @SerializedName("heading_color")
    val headingColor: String?,

    @Expose
    @SerializedName("subheading_color")
    val subheadingColor: String?,

    @Expose
    @SerializedName("cta_color")
    val ctaColor: String?,

    @Expose
    @SerializedName("tracking_identifier")
    val trackingIdentifier: String?
) {
    /**
     * The empty companion object lets extension functions be declared on the type itself.
     */
    companion object
}

/*
 * Holds a KYC card snippet that Gson reads from JSON: card styling, an id, a location-capture
 * flag, image, address, info and bullet sections, and a button. The styling and spacing members
 * fill the CardStyle and SpacingConfigurationHolder contracts, so the card can sit in a universal
 * list. The max-line and spacing fields have no Gson annotations and are mutable, so code can
 * assign them after the object is built.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.data.CardStyle
import com.zomato.ui.lib.utils.ListUtils
import java.io.Serializable

/**
 * The id is read from either an "id" or an "identifier" key through Gson's alternate names.
 * cornerRadius has no default, so every constructor call must pass it, while the other unannotated
 * fields default to null.
 */
data class EditionKYCCardModel(
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData?,

    @SerializedName("stroke_color")
    @Expose
    override val strokeColor: ColorData?,

    @SerializedName("corners")
    @Expose
    override val cornerRadiusModel: CornerRadiusData?,

    @SerializedName("show_margin")
    @Expose
    override val shouldShowMargin: Boolean?,

    @SerializedName("elevation")
    @Expose
    override val hasElevation: Boolean?,

    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    val id: String?,

    @SerializedName("capture_location")
    @Expose
    val shouldCaptureLocation: Boolean?,

    @SerializedName("image_section")
    @Expose
    val imageSection: EditionKYCCardImageSection?,

    @SerializedName("address_card")
    @Expose
    val addressSection: EditionKYCCardAddressSection?,

    @SerializedName("info")
    @Expose
    val infoSection: EditionKYCCardInfoSection?,

    @SerializedName("bullet_card")
    @Expose
    val bulletSection: EditionKYCCardBulletSection?,

    @SerializedName("button")
    @Expose
    val button: ButtonData?,

    var addressMaxLines: Int? = null,
    var infoTitleMaxLines: Int? = null,
    var infoSubTitleMaxLines: Int? = null,
    var bulletContainerMaxLines: Int? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cornerRadius: Int?
) : BaseSnippetData(),
    CardStyle,
    UniversalRvData,
    Serializable,
    SpacingConfigurationHolder {
    // Spacing values are resolved from this holder's spacing configuration.
    override val bottomSpacing: Int get() = ListUtils.resolveBottomSpacing(this)

    // This getter passes the whole instance to ListUtils and recomputes the value on each read,
    // because it has no backing field.
    override val leftSpacing: Int get() = ListUtils.resolveLeftSpacing(this)

    // With no backing field, Gson never writes or reads this value.
    override val rightSpacing: Int get() = ListUtils.resolveRightSpacing(this)

    // The value is derived on each access and is never stored.
    override val topSpacing: Int get() = ListUtils.resolveTopSpacing(this)
}

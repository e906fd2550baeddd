package edition.model

import app.ui.snippet.data.CardStyle
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

/**
 * This data class represents the structure for a generic banner, It contains information about the banner's title,
 * subtitle, appearance, and behavior.
 * @property bgColor background color data for the banner card.
 * @property strokeColor stroke color data for the banner card.
 * @property cornerRadiusModel corner radius data for the banner card.
 * @property shouldShowMargin flag to indicate whether the banner should show margin on it's parent container
 * @property hasElevation flag to indicate whether a small card elevation should be used in order to make it stand from the screen.
 * @property image the image data displayed in the banner.
 * @property titleData the title data displayed in the banner.
 * @property subtitleData the subtitle data displayed in the banner.
 * @property buttonData the action button data if any present in the banner.
 * @property iconData the close icon data shown in the banner.
 * @property cornerRadius the corner radius of the banner card.
 */

data class EditionGenericBannerData(

    @field:Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData?,

    @Expose
    @SerializedName("stroke_color")
    override val strokeColor: ColorData?,

    @Expose
    @SerializedName("corners")
    override val cornerRadiusModel: CornerRadiusData?,

    @Expose
    @SerializedName("should_show_margin")
    override val shouldShowMargin: Boolean?,

    @Expose
    @SerializedName("elevation")
    override val hasElevation: Boolean?,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData?,

    @Expose
    @SerializedName("close_icon")
    val iconData: IconData?,

    override var cornerRadius: Int?

) : CardStyle, SubtitledItem

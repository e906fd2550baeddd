/*
 * Describes a piece of styled text as Gson reads it from JSON: the string plus optional colour,
 * font, prefix and suffix icons, text, button or image, line and character limits, alignment,
 * markdown flags and letter spacing. bg_color and iconData carry no Expose or SerializedName
 * annotations, unlike the other constructor fields. It implements UniversalRvData and
 * Serializable.
 */
package com.zomato.ui.lib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class TextData(
    @Expose
    @SerializedName("text") var text: String?,
    @Expose
    @SerializedName( "color")  var color: ColorData?=null,
    @Expose
    @SerializedName( "font")  var font: TextSizeData?=null,
    @Expose
    @SerializedName( "prefix_icon")  var prefixIcon: IconData?=null,
    @Expose
    @SerializedName( "suffix_icon")  val suffixIcon: IconData?=null,
    var bg_color: String?=null,
    @Expose
    @SerializedName( "prefix_text")  val prefixText: String?=null,
    @Expose
    @SerializedName( "suffix_text")  val suffixText: String?=null,
    @Expose
    @SerializedName( "suffix_button")  var suffixButton: ButtonData?=null,
    @Expose
    @SerializedName( "number_of_lines")  val maxLines: Int?=null,
    @Expose
    @SerializedName( "prefix_image")  val prefixImage: ImageData?=null,
    @Expose
    @SerializedName( "alignment")  val alignment: String?=null,
    @Expose
    @SerializedName( "is_markdown")  val isMarkdown: Int?=null,
    @Expose
    @SerializedName( "markdown_version")  var markDownVersion:Int? =1,
    @Expose
    @SerializedName( "max_char_limit")  val maxCharLimit:Int? =null,
    @Expose
    @SerializedName( "kerning")  val letterSpacing: Float? = null,
    val iconData: IconData? = null
):Serializable, UniversalRvData {

    /**
     * Builds plain text with every other field at its default; markDownVersion still starts at 1.
     */
    constructor(text: String?) : this(text, null, null)

    enum class ALIGNMENT {
        left,
        right,
        center
    }
    /**
     * Declared in the class body rather than the constructor, so it can only be set after
     * creation.
     */
    @Expose
    @SerializedName( "accessibility_text") var contentDescription: String?=null

    /**
     * Returns the raw text, or an empty string when text is null, so string templates never show
     * "null".
     */
    override fun toString(): String {
        return when {
            text != null -> text ?: ""
            else -> ""
        }
    }
}

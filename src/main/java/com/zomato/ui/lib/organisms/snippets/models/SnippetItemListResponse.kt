/*
 * Gson-mapped, Serializable container for a list-style snippet: a typed item list plus optional
 * header, title, subtitle, buttons, icon, image, background, separator and list-action settings.
 * Each field is filled from the JSON key named in its SerializedName annotation. T must be both a
 * recycler item and an action holder, so code reading the list can bind its items and handle their
 * actions without casting. The class only holds data; what maxCount and activePosition mean
 * relative to items is left to the code that reads it.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.snippet.bglayout.BGLayoutModel
import app.snippet.bglayout.SnippetHeaderResponseData
import app.ui.recycler.decor.ActionHolder
import java.io.Serializable

/**
 * The id field accepts either the "id" or the "identifier" key. The defaults for
 * letterSpacingDisabled (true) and checkable (false) apply only when this constructor is called
 * from Kotlin without those arguments. For Java serialization to succeed, every element of
 * itemList must also be Serializable, and the bounds on T do not require that.
 */
data class SnippetItemListResponse<T>(
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    val id: String?,

    @Expose
    @SerializedName("items")
    val itemList: List<T>?,

    @Expose
    @SerializedName("header")
    val header: SnippetHeaderResponseData?,

    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData?,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData?,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData?,

    @Expose
    @SerializedName("image")
    val titleImage: ImageData?,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,

    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator?,

    @Expose
    @SerializedName("bg_layout")
    val bgLayout: BGLayoutModel?,

    @Expose
    @SerializedName("list_action")
    val listAction: ZHorizontalListActionData?,

    @Expose
    @SerializedName("disable_title_letter_spacing")
    val letterSpacingDisabled: Boolean? = true,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles : List<VerticalSubtitleListingData>?,

    @Expose
    @SerializedName("max_count")
    val maxCount: Int?,

    @Expose
    @SerializedName("active_position")
    val activePosition: Int?,

    @Expose
    @SerializedName("is_checkable")
    val checkable: Boolean = false,

) : Serializable where T : UniversalRvData, T : ActionHolder

/*
 * Holds the JSON-mapped data for one list row: a left image, a title, two subtitles, a right
 * button, image or text, a click action, a background colour and an optional auto-refresh timeout.
 * The UniversalRvData, SubtitledItem and ImageHolder interfaces let shared code read the row, and
 * the image, title and first subtitle come through overridden interface properties.
 */
package com.library.zomato.ordering.data.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * JSON keys come from the SerializedName annotations, not property names. Every parameter defaults
 * to null, so keys missing from the JSON stay null.
 */
data class CartItemBottomSectionData(
    @SerializedName("left_image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val secondarySubtitleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("auto_refresh_timeout") @Expose var auto_refresh_timeout: Long? = null,
    @SerializedName("right_image") @Expose var rightImage: ImageData? = null,
    @SerializedName("right_text") @Expose var rightText: TextData? = null
) : UniversalRvData, Serializable, SubtitledItem, ImageHolder {
    /**
     * Carries no SerializedName or Expose annotation, so it is not mapped from a JSON key. It gets
     * the wall-clock time in milliseconds when the instance is built, and callers may reassign it.
     */
    var autoRefreshTimeoutStartTime: Long = System.currentTimeMillis()
}

/*
 * Serializable tooltip payload parsed by Gson. Title, image and first subtitle satisfy the
 * ImageHolder and SubtitledItem interfaces as read-only vals. The two action buttons and the
 * checkbox are vars that callers may replace after parsing.
 */
package com.library.zomato.ordering.data

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class TooltipData(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("image") @Expose override val imageData: ImageData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("positive_action") @Expose var positiveActionBtnData: ButtonData? = null,
        @SerializedName("negative_action") @Expose var negativeActionBtnData: ButtonData? = null,
        @SerializedName("checkbox") @Expose var checkBoxData: CheckBoxData? = null
) : Serializable, ImageHolder, SubtitledItem

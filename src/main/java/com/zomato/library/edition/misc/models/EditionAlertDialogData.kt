/*
 * Gson-mapped alert dialog description: type, alignment, blocking flag, tap count, icon, four
 * subtitles, animation, images, message, three action buttons, an id and a bottom container. Every
 * property defaults to null, so any key may be missing from the JSON. It implements Subtitle2Item
 * by overriding titleData, subtitleData and subtitle2Data, so those three texts can be read
 * through that interface. subtitle3Data and subtitle4Data stay outside it.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.AnimationData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import app.ui.snippet.listener.Subtitle2Item

import java.io.Serializable

data class EditionAlertDialogData(
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("alignment") @Expose val alignment: String? = null,
        @SerializedName("is_blocking") @Expose val isBlocking: Boolean? = null,
        @SerializedName("taps_to_dismiss") @Expose val shouldDismissOnTap: Int? = null,
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
        @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
        @SerializedName("overlay_animation") @Expose val overlayAnimation: AnimationData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
        @SerializedName("message") @Expose val message: TextData? = null,
        @SerializedName("positive_action") @Expose val positiveAction: ButtonData? = null,
        @SerializedName("negative_action") @Expose val negativeAction: ButtonData? = null,
        @SerializedName("neutral_action") @Expose val neutralAction: ButtonData? = null,
        @SerializedName("id") @Expose val alertId: String? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: EditionAlertBottomContainer? = null
) : Serializable, Subtitle2Item

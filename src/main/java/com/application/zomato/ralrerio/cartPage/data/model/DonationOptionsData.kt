/*
 * Selectable donation option that carries an amount, a checkbox, a subtitle and a right image from
 * JSON, and extends BaseTrackingData. Its title and selection are not stored fields: they read
 * from and write through to the checkbox, so toggling the option changes checkbox.isChecked
 * directly.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.PostKeyHolder
import app.ui.snippet.listener.SelectableItem
import app.ui.snippet.listener.SubtitledItem
import app.ui.snippet.state.ActionHolder
import java.io.Serializable

data class DonationOptionsData(
    @Expose @SerializedName("post_key") override val postKey: String? = null,
    @Expose @SerializedName("amount") val amount: Int? = null,
    @Expose @SerializedName("checkbox") val checkbox: CheckBoxModel? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("right_image") override val imageData: ImageData? = null
): BaseTrackingData(), Serializable, SubtitledItem, ImageHolder, UniversalRvData, ActionHolder, SelectableItem, PostKeyHolder {
    /**
     * Null whenever the checkbox or its title is absent.
     */
    override val titleData: TextData?
        get() = checkbox?.title

    /**
     * Null when no checkbox was sent; the setter then drops the value without error.
     */
    override var isSelected: Boolean?
        get() = checkbox?.isChecked
        set(selected) {
            checkbox?.isChecked = selected
        }
}

/*
 * List item that wraps a checkbox model read from the JSON keys post_key and checkbox; its title
 * and selection are not stored here but are read from and written through to that checkbox, so the
 * two cannot drift apart.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.PostKeyHolder
import app.ui.snippet.listener.SelectableItem
import app.ui.snippet.listener.TitleHolder
import app.ui.snippet.state.VideoStateData

data class CitizenShipCheckbox(
    @Expose @SerializedName("post_key") override val postKey: String? = null,
    @Expose @SerializedName("checkbox") val checkbox: CheckBoxModel? = null
) : PostKeyHolder, TitleHolder, SelectableItem, UniversalRvData, VideoStateData{
    override val titleData: TextData?
        get() = checkbox?.title

    /**
     * Null when the checkbox is missing; assigning a value then does nothing, because the safe
     * call skips the write.
     */
    override var isSelected: Boolean?
        get() = checkbox?.isChecked
        set(selected) {
            checkbox?.isChecked = selected
        }
}

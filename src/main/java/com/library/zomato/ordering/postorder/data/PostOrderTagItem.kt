/*
 * One tag entry, with tag text and a colour string, both nullable.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Listed inside PostOrderTagsData under its tags key.
 */
data class PostOrderTagItem(
    @SerializedName("tag_text") @Expose val tagText: TextItemData?,
    @SerializedName("selected_color") @Expose val selectedColor: String?
) : PostOrderBaseData(), UniversalRvData

/*
 * Wraps the list of PostOrderTagItem entries read from the JSON tags key; the list itself may be
 * null.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class PostOrderTagsData(
    @SerializedName("tags") @Expose val tagsList: List<PostOrderTagItem>?
) : PostOrderBaseData(), UniversalRvData

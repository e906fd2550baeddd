/*
 * A list row with a title and a next-page API string, usable wherever UniversalRvData items are
 * expected.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class PostOrderButtonData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("next_page_api") val nextPageApi: String?
) : UniversalRvData

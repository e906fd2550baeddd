/*
 * A header row with a title and an optional action button, which also inherits the bottom
 * separator value from PostOrderBaseData.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class PostOrderHeaderData(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("action_button") val actionButton: ActionButtonData?
) : PostOrderBaseData(), UniversalRvData

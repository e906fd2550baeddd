/*
 * Holds one post-order list row read by Gson: each property is filled from the JSON key in its
 * SerializedName and stays null when that key is missing.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ImageObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class PostOrderImageTextData(
    @SerializedName("image") @Expose val imageObject: ImageObject?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("action_button") @Expose val actionButton: ActionButtonData?
) : PostOrderBaseData(), UniversalRvData

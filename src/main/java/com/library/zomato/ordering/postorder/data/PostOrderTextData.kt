/*
 * Minimal text row carrying a title and subtitle, both nullable and read by Gson from the keys
 * shown.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class PostOrderTextData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?
) : PostOrderBaseData(), UniversalRvData

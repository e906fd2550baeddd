/*
 * Header of a promo block, with a title text and a tag read from right_tag. Either one may be
 * null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class PromoHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null
) : Serializable

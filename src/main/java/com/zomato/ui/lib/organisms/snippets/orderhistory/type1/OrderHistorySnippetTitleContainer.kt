/*
 * Carries one text entry of the info container (title, subtitle, image and tag), each read by Gson
 * from its JSON key and null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable so entries can be held inside the Serializable info container's list.
 */
data class OrderHistorySnippetTitleContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null
) : Serializable

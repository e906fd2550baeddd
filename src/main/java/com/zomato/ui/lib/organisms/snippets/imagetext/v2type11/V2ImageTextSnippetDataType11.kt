/*
 * Holds the parsed data for a snippet that has only a title and a top image, read from the JSON
 * keys "title" and "top_image".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder
import java.io.Serializable

/**
 * Both fields default to null, so a no-argument constructor exists. As a data class, its equality
 * and copy cover these two fields only. It is Serializable, so an instance can be written out
 * whole.
 */
data class V2ImageTextSnippetDataType11(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("top_image")
        @Expose
        override val imageData: ImageData? = null

) : BaseSnippetData(), ImageHolder, TitleHolder, UniversalRvData, ActionHolder,
    Serializable

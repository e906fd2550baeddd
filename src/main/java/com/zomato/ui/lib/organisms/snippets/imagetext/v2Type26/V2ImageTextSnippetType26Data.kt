/*
 * Holds a snippet's title, subtitle, image and top-left tag, read by Gson from the keys named in
 * SerializedName; every field is nullable with a null default, so a missing key leaves that field
 * null, and the class can be used as a list item and serialized.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import java.io.Serializable

data class V2ImageTextSnippetType26Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null
) : UniversalRvData, Serializable, ActionHolder

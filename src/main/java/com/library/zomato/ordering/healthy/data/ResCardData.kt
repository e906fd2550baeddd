/*
 * Holds one restaurant card read from JSON. Gson fills each field from its serialized key, and the
 * class is Serializable so a card can be stored or passed as one object.
 */
package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

data class ResCardData(
    @SerializedName("id") @Expose val id: Int?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("rating") @Expose val rating: TagData?,
    @SerializedName("rating_snippets") @Expose val ratingSnippetData: List<RatingSnippetItemData>?,
    @SerializedName("left_image") @Expose val leftImage: ImageData?,

) : Serializable

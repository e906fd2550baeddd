/*
 * Holds one feed snippet item read from JSON, with an image, three subtitle lines, a title and a
 * button, and makes it usable as a view pager item, a recycler view item and an action holder.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.Subtitle2Item
import java.io.Serializable

/**
 * The JSON key "subtitle1" fills subtitleData, not a field named after it. The three text fields
 * marked override take the place of interface properties.
 */
data class EditionFeedSnippetType1Data(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("button") @Expose val buttonData: ButtonData
) : ViewPagerGenericSnippetItemData(), Serializable, Subtitle2Item, UniversalRvData, ActionHolder

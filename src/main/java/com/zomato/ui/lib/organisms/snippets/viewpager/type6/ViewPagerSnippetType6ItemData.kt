/*
 * Describes one type-6 pager item with an optional image, title and tag read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

import java.io.Serializable

/**
 * All defaults are null, which gives a no-argument constructor; two of these are paired into one
 * combined item per page.
 */
data class ViewPagerSnippetType6ItemData(
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("tag") val tag: TagData? = null
) : BaseViewPagerItemData(), Serializable

/*
 * One page of a type-3 view pager: a title, a first subtitle and an image, read by Gson and
 * overriding members of ImageHolder and SubtitledItem.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

/**
 * Unlike the other fields, hasNonScrollableParent has no Gson annotations and is mutable, so it
 * can be set after parsing.
 */
data class ViewPagerSnippetType3ItemData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    var hasNonScrollableParent: Boolean = false
) : BaseViewPagerItemData(), ImageHolder, SubtitledItem

/*
 * One page of a type-4 view pager: a title, a first subtitle, an image and a "bg_color" background
 * colour, read by Gson and overriding interface members.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import app.ui.recycler.decor.BackgroundColorItem

/**
 * bgColor is mutable, unlike the other fields, and no parameter has a default, so code must pass
 * all four.
 */
data class ViewPagerSnippetType4ItemData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?

) : BaseViewPagerItemData(), ImageHolder, SubtitledItem, BackgroundColorItem

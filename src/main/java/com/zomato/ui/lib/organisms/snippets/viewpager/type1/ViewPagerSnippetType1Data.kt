/*
 * Carries a type-1 pager snippet: its pages, read from the "benefits" JSON key, an optional logo
 * and an auto-scroll duration.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * autoScrollDuration has no JSON annotation, so it stays 4000 unless code sets it.
 */
data class ViewPagerSnippetType1Data(
    @SerializedName("benefits") @Expose val items: List<ViewPagerSnippetType1ItemData>? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    var autoScrollDuration: Long = 4000) : BaseSnippetData(), UniversalRvData

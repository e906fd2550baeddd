/*
 * A carousel page section that reuses the type-5 view pager snippet data and adds its own type and
 * id, read from JSON by Gson.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5Data

import app.ui.snippet.listener.Identifiable

import java.io.Serializable

/**
 * Only type and id are in the constructor, so only they take part in the data class equals and
 * hashCode.
 */
data class DineCarouselSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : ViewPagerSnippetType5Data(), Serializable, Identifiable, DinePageSection

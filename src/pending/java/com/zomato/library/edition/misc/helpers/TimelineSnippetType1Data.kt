package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.snippets.SnippetConfig

/**
 * Timeline payload paired with its optional snippet config; both are nullable, so either key may
 * be missing from the response.
 */
data class TimelineSnippetType1Data constructor(
    @Expose
    @SerializedName("timeline_type_1")
    val timelineData: TimelineDataType1?,

    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig?

) : EditionGenericListDeserializer.TypeData.APIData

/*
 * Describes a header with a title, a subtitle and a line color, parsed from JSON by Gson and typed
 * as both BaseSnippetData and UniversalRvData.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Title and subtitle are mutable vars with no default, so Kotlin callers must pass both, even as
 * null; only lineColor may be left out.
 */
data class SnippetHeaderType3(
    @SerializedName("title")
    @Expose
    var title: TextData?,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData?,

    @SerializedName("line_color")
    @Expose
    var lineColor: ColorData? = null

): BaseSnippetData(), UniversalRvData

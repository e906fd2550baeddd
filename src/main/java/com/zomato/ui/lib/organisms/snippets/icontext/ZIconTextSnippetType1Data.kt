/*
 * Describes one icon-and-text list row, read from JSON: an optional left icon, a title and one
 * subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * No field has a default, so each one may be null and callers must handle any of them missing.
 */
data class ZIconTextSnippetType1Data(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?
) : UniversalRvData

/*
 * Per-snippet settings mapped from JSON by Gson: an identifier, a hide flag that stays writable
 * after parsing so code can change it later, and optional top and bottom separators, each
 * described by SnippetConfigSeparator.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetConfig(
        @SerializedName("identifier")
        @Expose
        val identifier: String?,
        @SerializedName("should_hide")
        @Expose
        var shouldHide: Boolean? = false,
        @SerializedName("top_separator")
        @Expose
        val topSeparator: SnippetConfigSeparator?,
        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparator?
) : Serializable

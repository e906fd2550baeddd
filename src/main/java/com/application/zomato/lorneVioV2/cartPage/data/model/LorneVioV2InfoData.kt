/*
 * Describes a cart list row with a title, a background color and a bottom separator, which Gson
 * fills from keys of the same meaning. It implements CartListItem, imported under the alias
 * bookingHistoryResult, so id, comparisonHash and type override that interface's members.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import app.core.ui.cart.list.data.model.CartListItem as bookingHistoryResult
import java.io.Serializable

/**
 * id and comparisonHash have no defaults, so Kotlin callers must pass them explicitly, even when
 * the value is null.
 */
data class LorneVioV2InfoData(
    @SerializedName("id")
    @Expose
    override val id: String?,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String?,
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, bookingHistoryResult

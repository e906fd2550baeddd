/*
 * Describes a list row that carries only a SnippetConfigSeparator, mapped by Gson from id, hash,
 * type and separator.
 */
package com.application.zomato.lorneVioV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import app.core.ui.cart.list.data.model.CartListItem as bookingHistoryResult
import java.io.Serializable

/**
 * As a data class implementing CartListItem (aliased bookingHistoryResult), its generated equals
 * compares all four properties, including the nullable id and comparisonHash.
 */
data class LorneVioV2Separator(
    @SerializedName("id")
    @Expose
    override val id: String?,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String?,
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null
) : Serializable, bookingHistoryResult

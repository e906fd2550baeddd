/*
 * Carries only an id and a hash, the two ComparableItem members, read by Gson from the "id" and
 * "hash" keys.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type3

import app.ui.snippet.listener.ComparableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanSnippetType3MetaData(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("hash") override val comparisonHash: String?
) : ComparableItem, Serializable

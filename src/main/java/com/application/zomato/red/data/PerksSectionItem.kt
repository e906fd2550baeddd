/*
 * Perk list item read from JSON with a raw type string, a URL, and private title and subtitle. It
 * reports a fixed list view type, and parseType turns the type string into the Type enum.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.list.item.Typed
import java.util.Locale

class PerksSectionItem: Typed {

    enum class Type(val type: String) {
        VIDEO("video"),
        IMAGE("image")
    }

    companion object {
        fun parseType(typeString: String?): PerksSectionItem.Type? {
            return try {
                // Matching is by constant name after upper-casing, so "video" gives VIDEO; null
                // input gives null, and an unknown value such as "gif" makes valueOf throw, which
                // is caught to return null.
                typeString?.toUpperCase(Locale.getDefault())?.let { PerksSectionItem.Type.valueOf(it) }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    @Expose
    @SerializedName("type")
    var typeName: String? = null
        private set

    @Expose
    @SerializedName("url")
    var url: String? = null
        private set

    @Expose
    @SerializedName("title")
    private var title: String? = null

    @Expose
    @SerializedName("subtitle")
    private var subtitle: String? = null

    // View type id of this item in the list
    override fun getType(): Int = 108
}

/*
 * Holds a header string and a list of restaurant snippets parsed by Gson, readable only through
 * the getters because both fields are private.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class AdsData {

    @SerializedName("header")
    @Expose
    private var header: String? = null

    @SerializedName("restaurants")
    @Expose
    private var restaurants: List<SnippetResponseData>? = null

    fun getHeader(): String? {
        return header
    }

    /**
     * Returns null, not an empty list, when the restaurants key was absent.
     */
    fun getRestaurants(): List<SnippetResponseData>? {
        return restaurants
    }

}

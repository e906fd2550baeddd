/*
 * Holds a search bar layout type read from the snippet_type key; the companion constant names one
 * value it can hold.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SearchBarLayoutConfig(
        @SerializedName("snippet_type")
        @Expose val type: String?
): Serializable {

    companion object {
        const val TYPE_SEARCH_BAR_FULL_LENGTH = "search_bar_type_full_length"
    }

}

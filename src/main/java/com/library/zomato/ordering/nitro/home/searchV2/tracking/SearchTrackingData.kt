/*
 * Holds the tracking actions attached to a search result: a raw common payload plus action sets
 * for tap and impression events. Gson builds the outer object through
 * SearchTrackingDataTypeAdapter and fills the nested classes reflectively, and their private
 * setters leave them read-only to other code.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SearchTrackingDataTypeAdapter::class)
class SearchTrackingData(
    @SerializedName("common_payload")
    @Expose
    private val commonPayloadRaw: String? = null,

    @SerializedName("on_tap")
    @Expose
    internal val onTap: TapActionSet? = null,

    @SerializedName("on_impression")
    @Expose
    internal val onImpression: BaseActionSet? = null
) : Serializable {
    /**
     * Undoes string escaping on the raw payload by removing every backslash and then the quotes
     * around braces. For example "{\"a\":1}" becomes "{"a":1}" after the first replace and {"a":1}
     * after the other two. A backslash inside a value is removed as well.
     */
    val commonPayload: String?
        get() = commonPayloadRaw?.replace("\\", "")?.replace("\"{", "{")?.replace("}\"", "}")

    open class BaseActionSet : Serializable {
        @SerializedName("generic")
        @Expose
        var genericAction: Action? = null
            private set

        @SerializedName("table")
        @Expose
        var table: String? = null
            private set
    }

    /**
     * Inherits generic and table, so an on_tap object may carry those keys next to the
     * tap-specific ones.
     */
    class TapActionSet : BaseActionSet(), Serializable {
        @SerializedName("text_menu_tap")
        @Expose
        var textMenu: Action? = null
            private set

        @SerializedName("photo_tap")
        @Expose
        var photo: Action? = null
            private set

        @SerializedName("more_photos_tap")
        @Expose
        var morePhotos: Action? = null
            private set

        @SerializedName("daily_menu_tap")
        @Expose
        var dailyMenu: Action? = null
            private set

        @SerializedName("book_a_table_tap")
        @Expose
        var book: Action? = null
            private set

        @SerializedName("order_now_tap")
        @Expose
        var order: Action? = null
            private set

        @SerializedName("view_all_outlets_tap")
        @Expose
        var viewAllOutlets: Action? = null
            private set
    }

    class Action : Serializable {
        @SerializedName("action")
        @Expose
        var action: String? = null
            private set
    }
}

/*
 * Holds a header's title, subtitle, filter button, search bar and two display flags parsed from
 * JSON, and can copy itself. Every property has a private setter, so other code can only read it,
 * while Gson fills the backing fields by reflection. clone() writes this object to JSON with the
 * shared ResponseParser.gson and reads it back, and does not call super.clone().
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import app.network.ResponseParser
import java.io.Serializable

class HeaderData : Serializable, Cloneable {
    @SerializedName("filter_button")
    @Expose
    var filterButton: IconData? = null
        private set

    @SerializedName("search_bar")
    @Expose
    var searchBar: SearchBarData? = null
        private set

    /**
     * A null value means the JSON gave no value, which is different from false.
     */
    @SerializedName("should_hide_menu_tabs")
    @Expose
    var shouldHideMenuTabs: Boolean? = null
        private set

    @SerializedName("should_show_images")
    @Expose
    var shouldShowImages: Boolean? = null
        private set


    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    // Deep copy through a JSON round trip; falls back to a plain Any on parse failure
    public override fun clone(): Any {
        val headerData: HeaderData

        try {
            val json = ResponseParser.gson.toJson(this)
            // fromJson builds a new object graph, so changes to the copy's nested objects do not
            // reach this instance.
            headerData = ResponseParser.gson.fromJson(json, HeaderData::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught here; any other exception from toJson or fromJson
            // goes on to the caller.
            ZCrashLogger.logException(e)
            // On this path the result is not a HeaderData, so callers should check its type before
            // casting.
            return Any()
        }
        return headerData
    }
}

/*
 * Holds a Gson-parsed screen response: an optional header, snippet items, crystal items, an API
 * call action, a bottom button, an overlay-cross flag and a mutable type. clone makes a separate
 * copy by writing the object to JSON and parsing it back, so each field has to survive that round
 * trip through Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import app.network.ResponseParser

import java.io.Serializable
import java.util.ArrayList

data class WelveTroData(
    @Expose @SerializedName(alternate = ["header_data"], value = "header") val header: Header? = null,
    @Expose @SerializedName(alternate = ["results"], value = "items") val items: ArrayList<SnippetResponseData>? = null,
    @Expose @SerializedName("crystal_items") val crystalItems: ArrayList<CrystalSnippetItemsData>? = null,
    @Expose @SerializedName("api_data") val apiData: ApiCallActionData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("should_show_overlay_cross") val shouldShowOverlayCross: Boolean? = false,
    @Expose @SerializedName("type") var type: String? = null
) : BaseTrackingData(), Serializable, Cloneable {

    // Deep copy through a Gson round trip
    override fun clone(): Any {
        try {
            return ResponseParser.gson.fromJson(
                ResponseParser.gson.toJson(this),
                WelveTroData::class.java
            )
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
        }

        // Reached only after a logged JsonSyntaxException; the caller then gets a bare Any, not a
        // WelveTroData.
        return Any()
    }

    data class Header(
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable
}

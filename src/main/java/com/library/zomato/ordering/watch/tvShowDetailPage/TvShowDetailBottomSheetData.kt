/*
 * Gson fills this model from JSON by the @SerializedName keys. Every field is a val preset to
 * null, so only reflective deserialization sets it, and any key missing from the response stays
 * null.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The bottom sheet of the TV show detail page: its header texts and button, and the show's tabs.
 */
class TvShowDetailBottomSheetData : Serializable {
    @SerializedName("header")
    @Expose
    val header: Header? = null

    @SerializedName("tabs")
    @Expose
    val tabs: List<TvShowDetailsBottomSheetTab>? = null

    /**
     * Header is Serializable too, since serializing the outer object also writes this nested
     * field.
     */
    class Header : Serializable {
        @SerializedName("title")
        @Expose
        val title: TextData? = null

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null

        @SerializedName("subtitle3")
        @Expose
        val subtitle3: TextData? = null

        /**
         * The sheet's one button sits in the header beside the texts, not beside the tabs.
         */
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
    }
}

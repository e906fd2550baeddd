/*
 * Gson model for one bottom sheet tab, holding a title, a snippet list and a season list, with
 * active_index choosing the active season.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class TvShowDetailsBottomSheetTab: Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set
    @SerializedName("snippets")
    @Expose
    var snippets: List<SnippetResponseData>? = null
        private set
    @SerializedName("seasons")
    @Expose
    var seasons: List<TvShowDetailsBottomSheetSeason>? = null
        private set
    /**
     * Keeps its -1 initializer when the key is missing, since Gson builds the object through the
     * no-arg constructor; JSON null sets null.
     */
    @SerializedName("active_index")
    @Expose
    var activeSeasonIndex: Int? = -1
}

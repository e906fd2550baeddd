/*
 * Gson model of an autosuggest response, holding the version, result count, result entities, a
 * filter info card and a floating pill widget. All of these have private setters and are filled
 * only by parsing.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget

class AutoSuggestAPIResponse {
    @SerializedName("version")
    @Expose
    var version: Version? = null
        private set

    @SerializedName("result_count")
    @Expose
    var resultCount: Int? = null
        private set

    @SerializedName("results")
    @Expose
    var entities: List<AutoSuggestData.TypeData?>? = null
        private set

    @SerializedName("filter_info_card")
    @Expose
    var filterInfo: SearchData.FilterInfo? = null
        private set

    // Floating pill widget data from the server
    @SerializedName("floating_pill")
    @Expose
    var floatingPillData: FloatingPillWidget? = null
        private set

    /**
     * Has no Expose or SerializedName annotation and, unlike the other fields, a public setter.
     */
    var query: String? = null
}

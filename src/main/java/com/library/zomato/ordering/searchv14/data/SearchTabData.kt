/*
 * Maps one search tab's response: the tab id from "results_for_tab", its prefetch settings and a
 * snippet to show, each null when absent.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchTabData(
    @SerializedName("results_for_tab")
    @Expose
    val resultTabId: String? = null,

    @SerializedName("prefetch_config")
    @Expose
    val prefetchConfig: ResultPreFetchConfig? = null,

    @SerializedName("tab_snippet")
    @Expose
    val tabSnippet: SnippetResponseData? = null
): Serializable

/*
 * Carries the option list of a choose-one snippet as a recycler item parsed by Gson.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ChooseOneSnippetType1Data (
        @Expose @SerializedName("items") val items: List<ChooseSnippetItemData>?
): UniversalRvData

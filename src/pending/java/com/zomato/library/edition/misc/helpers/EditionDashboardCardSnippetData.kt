package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.dashboard.models.EditionDashboardCardSnippetModel

/**
 * Only "edition_dashboard_snippet" is read; when that key is absent Gson leaves cardSnippet null.
 */
data class EditionDashboardCardSnippetData(
    @Expose @SerializedName("edition_dashboard_snippet") val cardSnippet: EditionDashboardCardSnippetModel?
) : EditionGenericListDeserializer.TypeData.APIData

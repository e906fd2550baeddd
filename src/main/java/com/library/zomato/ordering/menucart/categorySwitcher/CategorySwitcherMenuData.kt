/*
 * Combines a page header with a list of snippet entries, both filled by Gson from JSON.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The header, the list and each list entry are all nullable, so readers must handle a missing
 * header, a missing list and null items.
 */
data class CategorySwitcherMenuData(
    @SerializedName("page_header") @Expose val header: CategorySwitcherHeaderData? = null,
    @SerializedName("filter_snippets") @Expose val snippets: List<SnippetResponseData?>? = null
) : Serializable

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Nullable because Gson leaves the field null when "edition_category" is missing from the payload.
 */
data class EditionCategoryData(
    @Expose @SerializedName("edition_category") val categoryList: SnippetItemListResponse<EditionCategoryStateModel>?
) : EditionGenericListDeserializer.TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionCardSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Gson fills both fields from the same JSON object, so the card list and "layout_config" must be
 * siblings; either may be null when its key is absent.
 */
data class EditionCardType1Data(
    @Expose @SerializedName("edition_card_snippet_type_1") val editionCardData: SnippetItemListResponse<EditionCardSnippetType1Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Same sibling layout as the type 1 card data: the snippet list and "layout_config" come from one
 * JSON object, and each is null when its key is missing.
 */
data class EditionImageTextSnippetData2(
    @Expose @SerializedName("edition_image_text_snippet_type_2") val imageTextType2Model: SnippetItemListResponse<EditionImageTextSnippetType2Data>?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Gson fills both fields from the JSON object by key; either stays null when its key is absent, so
 * callers must handle null.
 */
data class EditionImageTextType3Data(
    @SerializedName("edition_image_text_snippet_type_3") @Expose val imageTextData: SnippetItemListResponse<EditionImageTextSnippetType3Data>?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData

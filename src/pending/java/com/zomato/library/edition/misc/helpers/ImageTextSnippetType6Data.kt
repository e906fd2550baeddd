package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Pairs the "image_text_snippet_type_6" list with its "layout_config"; Gson leaves either field
 * null if the key is missing.
 */
data class ImageTextSnippetType6Data(
    @SerializedName("image_text_snippet_type_6") @Expose val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType6>?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Wraps the "v2_image_text_snippet_type_9" list with its "layout_config"; each field is null when
 * its key is absent.
 */
data class ImageTextSnippeV2Type9Data(
    @SerializedName("v2_image_text_snippet_type_9") @Expose val imageTextData: SnippetItemListResponse<V2ImageTextSnippetDataType9>?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData

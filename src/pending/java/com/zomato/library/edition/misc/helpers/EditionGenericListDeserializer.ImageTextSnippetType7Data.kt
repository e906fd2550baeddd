package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Gson fills this from a payload keyed "image_text_snippet_type_7", and both fields are nullable,
 * so a missing key leaves null rather than failing the parse.
 */
data class ImageTextSnippetType7Data(

            @Expose
            @SerializedName("image_text_snippet_type_7")
            val imageTextData: SnippetItemListResponse<ImageTextSnippetDataType7>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?

        ) : TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

/**
 * Wraps a single snippet object, not a list response; the field stays null when
 * "image_text_snippet_type_12" is absent.
 */
data class ImageTextType12Data(

            @Expose
            @SerializedName("image_text_snippet_type_12")
            val imageTextData: ImageTextSnippetDataType12?

        ) : TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.V2ImageTextSnippetDataType25

/**
 * Key is the v2 name "v2_image_text_snippet_type_25"; renaming the property is harmless, changing
 * the serialized name is not.
 */
data class ImageTextType25Data(

            @Expose
            @SerializedName("v2_image_text_snippet_type_25")
            val imageTextData: V2ImageTextSnippetDataType25?

        ) : TypeData.APIData

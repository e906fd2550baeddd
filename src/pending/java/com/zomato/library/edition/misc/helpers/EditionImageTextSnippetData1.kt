package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data

class EditionImageTextSnippetData1 : EditionGenericListDeserializer.TypeData.APIData {

    /**
     * Gson sets the field by reflection, so the private setter still lets parsing fill it; other
     * code can only read it.
     */
    @Expose
    @SerializedName("edition_image_text_snippet_type_1")
    var imageTextData: EditionImageTextSnippetType1Data? = null
        private set

}

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.edition.form.interaction.EditionTitleData

open class TextSnippetData : EditionGenericListDeserializer.TypeData.APIData {
    @Expose
    @SerializedName("text_snippet_type_1")
    var titleData: EditionTitleData? = null
        /**
         * The setter is private, so only Gson's reflection fills titleData; callers can read it
         * but never assign it.
         */
        private set
}

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data

/**
 * Wraps the type 5 text snippet under its JSON key; when that key is absent the field stays null.
 */
data class TextSnippetType5Model(
        @SerializedName("text_snippet_type_5")
        @Expose
        val textSnippetType5Data: TextSnippetType5Data?
) : EditionGenericListDeserializer.TypeData.APIData

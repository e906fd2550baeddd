package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.edition.misc.models.EditionSelectorData

/**
 * Holds one selector model from "edition_selector_snippet"; null when that key is absent.
 */
data class SelectorSnippetData(

            @Expose
            @SerializedName("edition_selector_snippet")
            val selectorData: EditionSelectorData?

        ) : TypeData.APIData

package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.address.models.EditionAddressSnippetData

/**
 * The payload's "edition_icon_text_snippet" object is read into the address snippet model type.
 */
data class EditionIconTextData(
        @Expose @SerializedName("edition_icon_text_snippet") val iconTextData : EditionAddressSnippetData?
) : EditionGenericListDeserializer.TypeData.APIData

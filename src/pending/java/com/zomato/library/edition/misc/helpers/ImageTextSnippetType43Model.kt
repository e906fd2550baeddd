package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Unlike its sibling types, this holds a single snippet object rather than a list response; both
 * fields are nullable.
 */
data class ImageTextSnippetType43Model(
    @SerializedName("image_text_snippet_type_43") @Expose val imageTextData: ImageTextSnippetDataType43?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData

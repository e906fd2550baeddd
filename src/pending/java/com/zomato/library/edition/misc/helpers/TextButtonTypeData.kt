package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.textbutton.TextButton1Data

/**
 * Wraps a single text button; a missing "text_button_snippet_1" key leaves textButtonData null.
 */
data class TextButtonTypeData(
    @Expose
    @SerializedName("text_button_snippet_1")
    val textButtonData: TextButton1Data?
) : EditionGenericListDeserializer.TypeData.APIData

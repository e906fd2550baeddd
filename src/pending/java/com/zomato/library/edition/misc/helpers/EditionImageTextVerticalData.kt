package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel

/**
 * Holds the "edition_image_text_vertical" object; the field stays null if that key is missing.
 */
data class EditionImageTextVerticalData(@SerializedName("edition_image_text_vertical") @Expose val imageTextVerticalData: EditionImageTextVerticalModel?) : EditionGenericListDeserializer.TypeData.APIData

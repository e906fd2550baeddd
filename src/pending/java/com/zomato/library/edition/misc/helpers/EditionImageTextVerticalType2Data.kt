package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model

/**
 * Holds the "edition_image_text_vertical_type_2" object; null when the key is absent from the
 * payload.
 */
data class EditionImageTextVerticalType2Data(@SerializedName("edition_image_text_vertical_type_2") @Expose val imageTextVerticalData: EditionImageTextVerticalType2Model?) : EditionGenericListDeserializer.TypeData.APIData

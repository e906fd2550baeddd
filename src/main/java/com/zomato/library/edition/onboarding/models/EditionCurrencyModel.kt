/*
 * Holds a currency symbol and its alignment as raw JSON strings; being Serializable, it can pass
 * through Java serialization.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionCurrencyModel(
        @Expose
        @SerializedName("symbol")
        val symbol: String?,
        @Expose
        @SerializedName("alignment")
        val alignment: String?
): Serializable {}

/*
 * Names the two sources an instructions sheet can come from, as Gson reads and writes them.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * value holds the same string as each constant's serialized name.
 */
enum class InstructionsDataSource(val value: String) {
    @Expose
    @SerializedName("O2_CART")
    CART("O2_CART"),

    @Expose
    @SerializedName("O2_CRYSTAL")
    CRYSTAL("O2_CRYSTAL")
}

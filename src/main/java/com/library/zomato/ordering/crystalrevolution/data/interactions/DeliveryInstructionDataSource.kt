/*
 * Lists the sources a delivery instruction can come from, and each constant is mapped to a JSON
 * string by its SerializedName.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * value holds the same string as each constant's SerializedName, so CART.value is "O2_CART", the
 * text Gson writes for CART.
 */
enum class DeliveryInstructionDataSource(val value: String) {
    @Expose
    @SerializedName("O2_CART")
    CART("O2_CART"),

    @Expose
    @SerializedName("O2_CRYSTAL")
    CRYSTAL("O2_CRYSTAL"),

    @Expose
    @SerializedName("NUTRITION_CART")
    NUTRITION_CART("NUTRITION_CART"),

    @Expose
    @SerializedName("NUTRITION_CRYSTAL")
    NUTRITION_CRYSTAL("NUTRITION_CRYSTAL"),

    @Expose
    @SerializedName("ADDRESS_BOOK")
    ADDRESS_BOOK("ADDRESS_BOOK")
}

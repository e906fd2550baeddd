package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Common part of the cart page sections: the "type" that the deserializer picks the class by and
 * the section's "id"; both read as "" when the server leaves them out.
 */
abstract class BaseNutritionCartSection : NutritionCartSection {

    @SerializedName(NutritionCartSection.NUTRITION_CART_SECTION_TYPE)
    @Expose
    override var type: String = ""

    @SerializedName("id")
    @Expose
    override var id: String = ""
}

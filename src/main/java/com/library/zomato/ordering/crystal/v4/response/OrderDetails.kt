/*
 * Gson model for an order section: the inherited operation code, title and phone strings, and a
 * nested CrystalTextButton.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetails : CrystalOperations() {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("button")
    @Expose
    var button: CrystalTextButton? = null

}

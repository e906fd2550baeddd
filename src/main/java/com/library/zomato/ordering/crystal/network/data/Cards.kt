/*
 * Gson response that holds an optional title and a list of Card entries, and extends
 * CrystalOperations.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.v4.response.CrystalOperations
import java.util.ArrayList

class Cards : CrystalOperations() {
    @Expose
    @SerializedName("cards")
    var cards: ArrayList<Card>? = null

    @Expose
    @SerializedName("title")
    var title: String? = null
}

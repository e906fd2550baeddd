/*
 * Gson-mapped item from an earlier order: id, quantity and choice groups, plus
 * computedChoiceString, a mutable field that carries no Gson annotations, unlike the rest.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreviousOrderItem(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("quantity") val quantity: Int? = null,
    @Expose @SerializedName("groups") val groups: ArrayList<PreviousOrderGroup>? = null,
    var computedChoiceString: String? = null,

    ): Serializable

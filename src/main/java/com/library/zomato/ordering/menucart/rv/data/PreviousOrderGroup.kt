/*
 * Group of previous order items that Gson fills from the "id" and "items" keys; Java serialization
 * also requires PreviousOrderItem to be Serializable.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class PreviousOrderGroup(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("items") var items: ArrayList<PreviousOrderItem>? = null 
) : Serializable

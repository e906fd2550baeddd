/*
 * Serializable Gson base model carrying the JSON "operation" integer, which CrystalTextButton and
 * OrderDetails inherit.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class CrystalOperations : Serializable {
    @SerializedName("operation")
    @Expose
    var operation: Int? = null
}

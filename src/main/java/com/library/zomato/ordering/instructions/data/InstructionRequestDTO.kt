/*
 * Serializable id and value pair that Gson maps to the keys id and value; value can be changed
 * after creation.
 */
package com.library.zomato.ordering.instructions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstructionRequestDTO(@SerializedName("id") @Expose val id: String? = null, @SerializedName("value") @Expose var value: String? = null) : Serializable

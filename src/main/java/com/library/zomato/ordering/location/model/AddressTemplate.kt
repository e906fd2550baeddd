/*
 * Gson-mapped, Serializable address template: an optional id and an optional list of Field
 * entries, both null when absent.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class AddressTemplate(@Expose @SerializedName("id") val id: Int? = null,
                           @Expose @SerializedName("fields") val fields: ArrayList<Field>? = null) : Serializable

/*
 * Gson model of a state button with a type, a current state string and an optional map of named
 * state items.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineTableStateButton(
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("current_state")
    val currentState: String,
    @Expose
    @SerializedName("states")
    val states: Map<String, DineTableStateButtonItem>? = null
): Serializable

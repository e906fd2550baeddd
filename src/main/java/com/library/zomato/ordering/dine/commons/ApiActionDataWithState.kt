/*
 * Holds an API call together with the state names to use when it succeeds and when it fails; any
 * JSON key that is missing leaves its field null.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ApiActionData

import java.io.Serializable

/**
 * This class is open, so other models can extend it.
 */
open class ApiActionDataWithState(
    @SerializedName("api")
    @Expose
    val apiData: ApiActionData? = null,
    @SerializedName("success_state")
    @Expose
    val successState: String? = null,
    @SerializedName("failure_state")
    @Expose
    val failureState: String? = null
) : Serializable

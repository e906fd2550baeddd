/*
 * Serializable flag read from is_applied_credit; the constructor default is false, but the type
 * still admits null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZCreditActionData(
    @SerializedName("is_applied_credit")
    @Expose
    val isAppliedCredit: Boolean? = false
) : Serializable

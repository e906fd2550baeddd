/*
 * Outer JSON envelope in which the status reply sits under the "response" key, left null when that
 * key is missing.
 */
package com.application.zomato.ralrerio.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RalreRioCartPaymentStatusResponseWrapper (

    @SerializedName("response")
    @Expose
    val response: RalreRioCartPaymentStatusResponse?

): Serializable

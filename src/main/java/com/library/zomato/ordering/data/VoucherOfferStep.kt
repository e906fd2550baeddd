/*
 * One step of a voucher's stepped offer; through ValueableOffer, valueOrZero gives 0 when value is
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherOfferStep(
    @SerializedName("value")
    @Expose
    override val value: Int? = null
): BaseOfferStepData(), ValueableOffer

/*
 * Maps a stepper offer's freebie_count onto quantityLimit for the interfaces it implements,
 * leaving it null when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FreebieOfferStep(
    @Expose @SerializedName("freebie_count") override val quantityLimit: Int? = null
) : BaseOfferStepData(), OfferQuantityInterface, MinOrderOffer

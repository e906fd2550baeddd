/*
 * Extends the base offer with Gson-parsed freebie data: cart descriptions, stepper offers and
 * three MOV flags. It adds unannotated mutable state for the current step, free and paid
 * quantities, total and discounted prices, and a lottiePlayed flag. clone copies the object by
 * writing it to JSON and parsing that back.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger

import app.network.ResponseParser

class FreebieOffer : BaseOfferData() {
    @SerializedName("offer_item_cart_description")
    @Expose
    private var itemCartDescriptions: List<CartItemDescriptionData>? = null

    fun getItemCartDescriptions(): List<CartItemDescriptionData>? {
        return itemCartDescriptions
    }

    @SerializedName("stepper_offers")
    @Expose
    private var offerSteps: List<FreebieOfferStep>? = null

    var currentStep: FreebieOfferStep? = null

    var addedFreeItemQuantity: Int = 0

    var paidItemQuantity: Int = 0

    var totalPrice: Double = 0.toDouble()

    var discountedPrice: Double = 0.toDouble()

    var lottiePlayed: Boolean = false

    @SerializedName("should_remove_on_mov_fail")
    @Expose
    val shouldRemoveOnMovFail: Boolean? = false

    @SerializedName("should_exclude_item_in_mov")
    @Expose
    val shouldExcludeItemInMov = shouldRemoveOnMovFail

    @SerializedName("should_add_item_on_mov_success")
    @Expose
    val shouldAddOnMovSuccess = shouldExcludeItemInMov

    fun getOfferSteps(): List<FreebieOfferStep>? {
        return offerSteps
    }

    // Deep copy through a Gson round trip
    override fun clone(): Any {
        try {
            return ResponseParser.gson.fromJson(
                ResponseParser.gson.toJson(this),
                FreebieOffer::class.java
            )
        } catch (e: JsonSyntaxException) {
            ZCrashLogger.logException(e)
        }

        // Reached only after a logged JsonSyntaxException, so the caller gets a plain Any.
        return Any()
    }

}

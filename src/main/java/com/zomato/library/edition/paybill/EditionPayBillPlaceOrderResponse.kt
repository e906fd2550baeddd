/*
 * Gson model of the place-order reply, with every field nullable so that missing JSON keys come
 * through as null.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionActionItemData
import java.io.Serializable

/**
 * Being Serializable, it can only be written out if EditionActionItemData is serializable as well.
 */
data class EditionPayBillPlaceOrderResponse(
    @Expose 
    @SerializedName("message") 
    val message: String?,
    @Expose 
    @SerializedName("status") 
    val status: String?,
    @Expose 
    @SerializedName("payments_hash")
    val paymentHash: String?,
    @Expose 
    @SerializedName("order_id") 
    val orderID: String?,
    @Expose 
    @SerializedName("next_action") 
    val nextActionItemData: EditionActionItemData?,
) : Serializable

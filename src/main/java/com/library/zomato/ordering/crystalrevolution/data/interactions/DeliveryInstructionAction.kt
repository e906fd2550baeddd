/*
 * Describes a delivery-instruction action that holds an address id, a tab id, the source as a
 * DeliveryInstructionDataSource, and postback params as a plain string.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

/**
 * Every parameter defaults to null, so a no-argument constructor also exists;
 * deliveryInstructionPostBackParams is a var and can be replaced after construction.
 */
data class DeliveryInstructionAction(@Expose @SerializedName("address_id") val addressId: String? = null,
                                     @Expose @SerializedName("tab_id") val tabId: String? = null,
                                     @Expose @SerializedName("source") val source: DeliveryInstructionDataSource? = null,
                                     @Expose
                                     @SerializedName("delivery_instruction_postback_params")
                                     var deliveryInstructionPostBackParams: String? = null
                                     ): ActionData

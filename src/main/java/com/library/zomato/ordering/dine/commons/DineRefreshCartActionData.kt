/*
 * Action payload read from JSON that holds what a cart refresh needs: postback parameters, an
 * option key, the ids to reload and a refresh type.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutRefreshTypes
import com.zomato.ui.lib.data.action.ActionData

import java.io.Serializable

/**
 * Here property names differ from JSON keys: refreshIdList reads load_indexes and refreshType
 * reads load_type, so a key rename must change the SerializedName and not the property.
 * Implementing ActionData lets it be passed wherever an ActionData is expected.
 */
data class DineRefreshCartActionData(
				@Expose
                @SerializedName("postback_params")
                val postbackParams: String? = null,

				@Expose
                @SerializedName("option_key")
                val optionKey: String? = null,

                @SerializedName("load_indexes")
                @Expose
                val refreshIdList: List<String>? = null,

                @SerializedName("load_type")
                @Expose
                val refreshType: DineCheckoutRefreshTypes? = null
): ActionData, Serializable

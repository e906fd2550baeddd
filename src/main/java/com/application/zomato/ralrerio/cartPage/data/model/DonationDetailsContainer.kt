/*
 * Serializable JSON model grouping donation detail items with a title and the error text under
 * empty_fields_error_text; every field defaults to null.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DonationDetailsContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("empty_fields_error_text") val error:String? = null,
    @Expose @SerializedName("items") val itemsList: List<DonationDetails>? = null
): Serializable

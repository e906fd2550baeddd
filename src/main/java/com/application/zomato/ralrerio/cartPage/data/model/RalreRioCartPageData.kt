/*
 * Holds the cart page payload as Gson reads it. Each property is filled from the JSON key named in
 * its SerializedName annotation, and any key missing from the JSON leaves that property null. The
 * payload covers postback parameters, payment SDK data, cart buttons, donation options and
 * details, a citizenship checkbox and donation information.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.io.Serializable

/**
 * Because the class is Serializable, it can go through Java serialization, but that works at
 * runtime only if every nested type held here is serializable too.
 */
data class RalreRioCartPageData(
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("payments_data") val paymentSdkData: GenericPaymentSdkData? = null,
    @Expose @SerializedName("cart_button_data") val cartButtonsData: CartButtonNetworkData? = null,
    @Expose @SerializedName("donation_options") val donationOptions: SnippetItemListResponse<DonationOptionsData>? = null,
    @Expose @SerializedName("donation_details") val donationDetailsContainer: DonationDetailsContainer? = null,
    @Expose @SerializedName("citizenship_checkbox") val citizenShipCheckbox: CitizenShipCheckbox? = null,
    @Expose @SerializedName("donation_information") val donationInformation: DonationInformation? = null,
) : Serializable

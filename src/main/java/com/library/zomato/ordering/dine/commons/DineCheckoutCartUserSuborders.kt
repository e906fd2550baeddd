/*
 * Models one user's suborders block on the dine checkout cart as Gson reads it from JSON: suborder
 * sections, bill lines, a header, a background colour and invoice details, shown as one page
 * section.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import app.ui.snippet.listener.Identifiable
import java.io.Serializable

/**
 * isExpanded is the only var, so its expanded state can change after parsing; id is read from
 * either the "identifier" or the "id" key.
 */
data class DineCheckoutCartUserSuborders(
    @SerializedName("type") @Expose override val type: String? = null,
    @SerializedName("items") @Expose val subOrderSection: List<DineSubOrderSection>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Int? = null,
    @SerializedName("header") @Expose val header: DineSuborderHeader? = null,
    @SerializedName("bill_items") @Expose val billItems: List<DineCheckoutBillItemType1Data>? = null,
    @SerializedName("invoice_details") @Expose val invoiceDetails: DineInvoiceDetailsSection? = null,
    @SerializedName(value = "identifier", alternate = arrayOf("id")) @Expose override val id: String? = null
) : Serializable, DinePageSection, Identifiable

/*
 * Groups the title, subtitle and right-side button for invoice details, held by
 * DineCheckoutCartUserSuborders in its invoiceDetails field.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * It has no type field, so it is not a page section on its own.
 */
data class DineInvoiceDetailsSection(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : Serializable

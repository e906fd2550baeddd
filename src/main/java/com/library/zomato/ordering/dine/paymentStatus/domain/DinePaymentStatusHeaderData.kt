/*
 * Carries what the payment status header shows: title text, background colour, optional active
 * orders, and whether a tooltip appears, with an optional message.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import dine.paymentstatus.model.DinePaymentStatusOrdersData

data class DinePaymentStatusHeaderData(
    val pageTitle: ZTextData,
    val bgColor: ZColorData,
    val activeOrders: DinePaymentStatusOrdersData?,
    val showTooltip: Boolean,
    val tooltipMessage: String? = null
)

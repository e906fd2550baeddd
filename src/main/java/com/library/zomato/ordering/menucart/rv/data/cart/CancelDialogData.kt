/*
 * Holds the editable state of a timed cancel dialog: how long it shows, its text, and the chosen
 * address, payment type, method and instrument, promo code, source and gold branding.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.payments.banks.model.BankListener
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Only dialogDisplayTime and displayText must be given; every other property defaults to null,
 * except isGoldApplied, which defaults to false.
 */
open class CancelDialogData(
    var dialogDisplayTime: Int,
    var displayText: String,
    var address: AddressResultModel? = null,
    var selectedPaymentType: String? = null,
    var selectedPaymentMethod: BankListener? = null,
    var paymentMethodModel: PaymentInstrument? = null,
    var paymentMethodName: String? = null,
    var promoCode: PromoCodeData? = null,
    var source: String? = null,
    var isGoldApplied: Boolean? = false,
    var goldBrandingText: String? = null
)

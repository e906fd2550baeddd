/*
 * Dialog data for a payment method that cannot be used. It forwards the texts to CartDialogData
 * with an empty third argument and false last, and keeps the instrument.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import payments.zomato.commons.paymentkitutils.PaymentInstrument

class CartPaymentMethodNotApplicableDialogData(title: String, message: String,
												positiveButtonText: String,
												negativeButtonText: String,
												val paymentMethodModel: PaymentInstrument?
) : CartDialogData(title, message, "", positiveButtonText,negativeButtonText, false)

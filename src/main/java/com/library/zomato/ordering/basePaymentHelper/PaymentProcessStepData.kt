/*
 * Sealed set of six payment-flow states: Started and Idle carry no data, while the others carry
 * display text, a status payload, an order response or failure details, so a when over the type
 * must handle every case.
 */
package com.library.zomato.ordering.basePaymentHelper

import app.common.ui.PaymentFailureInfo
import app.common.ui.PaymentStatusData
import com.zomato.ui.lib.data.text.ZTextData

sealed class PaymentProcessStepData {
    object Started : PaymentProcessStepData()
    class Processing(val processingTextData: ZTextData) : PaymentProcessStepData()
    class Pending(val payload: PaymentStatusData?) : PaymentProcessStepData()
    class PlaceOrderSuccess(val placeOrderResponse: PaymentFailureInfo) : PaymentProcessStepData()
    class Failure(val failureData: PaymentFailureData, val paymentResponse: PaymentFailureInfo?) : PaymentProcessStepData()
    object Idle : PaymentProcessStepData()
}

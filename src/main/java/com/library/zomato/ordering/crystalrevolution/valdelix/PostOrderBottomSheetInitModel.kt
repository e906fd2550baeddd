/*
 * Holds the optional state, failure and success data, and a callback that defaults to doing
 * nothing, which the activity hands to the bottom sheet as a serializable argument.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import java.io.Serializable

data class PostOrderBottomSheetInitModel(
    val bottomSheetState: BottomSheetState? = null,
    val paymentFailureData: PaymentFailureData? = null,
    val postPaymentSuccessData: PostPaymentSuccessData? = null,
    val placeOrderAnimFinishLambda: () -> Unit = {}
) : Serializable

/*
 * Routes a click to one of two cart actions, chosen by kind: 0 opens saved payment methods and 1
 * submits the payment. Each branch first turns loading on, then starts the view-model call, and
 * then hides the failure view.
 */
package com.application.zomato.galvotro.v2.cart

import android.view.View

/**
 * The target must be a BottomSheetGalvotroCart for kinds 0 and 1, or the cast fails on click.
 */
class BottomSheetGalvotroCartClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as BottomSheetGalvotroCart).setLoading(true, true)
                (target as BottomSheetGalvotroCart).viewModel.openSavedPaymentMethods()
                (target as BottomSheetGalvotroCart).setFailureVisible(false)
            }
            1 -> {
                (target as BottomSheetGalvotroCart).setLoading(true, true)
                (target as BottomSheetGalvotroCart).viewModel.submitPayment()
                (target as BottomSheetGalvotroCart).setFailureVisible(false)
            }
            else -> throw NullPointerException()
        }
    }
}

package com.zomato.ui.lib.snippets

import android.view.View

// Dispatches a click to the listener callback chosen by index: 0 checkout, 1 payment, 2 disabled checkout.
class CartButtonClickListener(
    private val index: Int, private val target: Any
) : View.OnClickListener {

    /**
     * Any index other than 0, 1 or 2 throws. A target that is not a CartActionListener fails the
     * cast with ClassCastException.
     */
    override fun onClick(v: View?) =
        when (index) {
            0 -> (target as GenericCartButton.CartActionListener).onCheckoutClick()
            1 -> (target as GenericCartButton.CartActionListener).onPaymentClick()
            2 -> (target as GenericCartButton.CartActionListener).onDisabledCheckoutClick()
            else -> throw NullPointerException()
        }
}

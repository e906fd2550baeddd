package app.cart.payment

import app.cart.gold.GoldPurchaseTncViewHolder

/**
 * The gold purchase terms row's listener that reports the row's checkbox to the screen hosting the
 * cart: each state, the default selection and every change, goes to [host]'s view model.
 */
interface CartGoldTncListener : GoldPurchaseTncViewHolder.TncListener {

    val host: Host

    /** The cart screen that shows the terms row. */
    interface Host {
        val viewModel: GoldTncReceiver
    }

    /** The view model that keeps whether the gold purchase terms are accepted. */
    interface GoldTncReceiver {
        fun setGoldTncChecked(checked: Boolean)
    }
}

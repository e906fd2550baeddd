/*
 * When dialog data arrives, builds and shows a custom dialog about cart items that are not
 * available. Its button taps go to a CartNonAvailableDialogListener that holds the fragment and
 * the data. It then logs an impression event. Null data does nothing.
 */
package com.library.zomato.ordering.menucart.views

import dialog.listeners.ZCustomDialog
import app.menucart.listeners.CartNonAvailableDialogListener
import app.analytics.cart.CartDialogTracker
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData

class CartFragmentSetupObserversClosure21(private val cartFragment: CartFragment) : Function1<CartNonAvailableDialogData?, Unit> {
    override fun invoke(data: CartNonAvailableDialogData?) {
        data?.let {
            // The dialog can be dismissed by the user only when the data's dimissable flag allows
            // it, since that flag is applied to the dialog once it is shown.
            ZCustomDialog.Builder(cartFragment.activity).apply {
                messageText = data.message
                positiveText = data.positiveButtonText
                listener = CartNonAvailableDialogListener(
                    cartFragment,
                    data
                )
                // Optional texts and the image are set only when they are non-empty, so otherwise
                // the builder keeps its own defaults.
                if (data.negativeButtonText.isNullOrEmpty().not()) {
                    negativeText = data.negativeButtonText
                }
                if (data.title.isNullOrEmpty().not()) {
                    titleText = data.title
                }
                if (data.imageUrl.isNullOrEmpty().not()) {
                    imageUrl = data.imageUrl
                }
            }.show().setCancelable(
                data.dimissable
            )
            // The last argument is the list of unavailable item ids in Kotlin list form, for
            // example "[12, 15]", or null when there is no such list.
            CartDialogTracker.trackEvent(
                "CartOOSDialogImpression",
                data.resId.toString(),
                data.code.toString(),
                data.title,
                data.positiveButtonText,
                data.negativeButtonText,
                data.itemsNotAvailable?.map { it.item.id }?.toString()
            )
        }
    }
}

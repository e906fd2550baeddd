/*
 * Handles the second callback passed to the order cancel dialog by showing a short toast with the
 * no-internet message. It does nothing to the order or the cart.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import app.cart.tracking.ActionCallback
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import kotlin.jvm.internal.Lambda

class CancelViewNoInternetLambda(
    val cartFragment: CartFragment,
    val dialogData: CancelDialogData,
    val source: String,
    val cancelTapTrackHelper: ActionCallback?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        with(cartFragment) {
            // context is null while the fragment is detached, and then no toast is shown.
            context?.let {
                Toast
                    .makeText(
                        it,
                        ResourceHelper.getString(R.string.no_internet_message),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }
    }
}

/*
 * Process-wide mutable holder for the cart snapshot callback, source and cancel dialog data, all
 * starting as null.
 */
package app.cart

import app.cart.tracking.ActionCallback
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData

object CartState {
    var cartSnapshot: ActionCallback? = null
    var source: String? = null
    var cancelDialogData: CancelDialogData? = null
}

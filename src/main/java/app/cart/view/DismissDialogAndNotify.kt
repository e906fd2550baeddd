package app.cart.view

import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import dialog.listeners.ZCustomDialog

/**
 * Closes the first-visit dialog and hands the answer to the cart page: [clicked] tells a button tap
 * (feedback given) from a dismissal, and [type] is the action type sent as the dialog's state.
 */
fun LorneVioV2CartFragment.Companion.dismissDialogAndNotify(
    fragment: LorneVioV2CartFragment,
    clicked: Boolean,
    type: String?,
    dialog: ZCustomDialog?,
) = fragment.onDialogResult(clicked, type, dialog)

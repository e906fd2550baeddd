package com.library.zomato.ordering.menucart.views

import android.view.View

/**
 * The cart's close button and its container (id 0 and 1) both close the cart as the back key
 * does: through the host's close action when it has one, else by dismissing the sheet.
 */
class BackPressClickListener(private val id: Int, private val fragment: CartFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val closeActions = fragment.closeActions
        if (closeActions != null) {
            closeActions.onCloseCart()
        } else {
            fragment.dismiss()
        }
    }
}

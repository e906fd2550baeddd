/*
 * Adapts a CartButtonListener to View.OnClickListener, forwarding each click to onCheckoutClicked.
 */
package com.library.zomato.ordering.menucart

import android.view.View

class NewCartButtonClickListener(private val listener: NewCartButton.CartButtonListener) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.onCheckoutClicked()
    }
}

/*
 * Hands each received Uri to the fragment's communicator to open.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

class CartFragmentSetupObserversClosure40(private val cartFragment: CartFragment) : Function1<Uri,Unit> {
    override fun invoke(it: Uri) {
        cartFragment.communicator.openUri(it)
    }
}

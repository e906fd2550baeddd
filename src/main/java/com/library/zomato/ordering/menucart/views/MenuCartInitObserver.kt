/*
 * Reacts to an observed event on MenuCartActivity without reading the value. Index 0 marks the
 * activity pending and shows the cart fragment in BACKGROUND mode, while index 1 shows the menu
 * fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.CartMode
import androidx.lifecycle.Observer

class MenuCartInitObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(t: T?) {
        when (index) {
            0 -> {
                (owner as MenuCartActivity).isPending = true
                MenuCartActivity.showCartFragment(owner, CartMode.BACKGROUND, false)
            }
            1 -> {
                (owner as MenuCartActivity).showMenuFragment()
            }
            else -> throw NullPointerException()
        }
    }
}

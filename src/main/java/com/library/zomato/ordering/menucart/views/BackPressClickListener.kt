/*
 * Click listener that has the CartFragment's host activity handle a back press; modes 0 and 1 act
 * alike, other modes throw.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class BackPressClickListener(val mode: Int, val delegate: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (delegate as CartFragment).activity?.onBackPressed()
            1 -> (delegate as CartFragment).activity?.onBackPressed()
            else -> throw NullPointerException()
        }
    }
}

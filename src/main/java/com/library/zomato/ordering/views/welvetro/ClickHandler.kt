package com.library.zomato.ordering.views.welvetro

import android.view.View
import app.ui.listeners.ClickListener

/**
 * Dispatches a click by kind: 0 and 1 both call handleClick on the owner, and owner must be a
 * WelveTroVMImpl or the cast throws.
 */
class ClickHandler(val kind: Int, val owner: Any?, val payload: Any?) : ClickListener {

    override fun onClick(view: View?) {
        // kind selects one of the two click callbacks; both delegate to the view model
        val id = kind
        if (id != 0) {
            // Any kind other than 0 or 1 throws rather than being ignored.
            if (id != 1) {
                throw NullPointerException()
            }
            (owner as WelveTroVMImpl).handleClick()
            return
        }
        (owner as WelveTroVMImpl).handleClick()
    }
}

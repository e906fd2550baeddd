/*
 * Looks up the bottom button in the fragment's current view on every change, and drops the change
 * when there is no view.
 */
package com.application.zomato.user.genericlisting.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData

/** Shows the listing's bottom button, whose tap runs its click action; no button hides it. */
class ButtonObserver(private val fragment: ValdaLorFragment) : Observer<ButtonData> {
    override fun onChanged(value: ButtonData?) {
        val button = fragment.view?.findViewById<ZButton>(R.id.bottom_button) ?: return
        if (value == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        // A null text shows an empty label rather than keeping the old one.
        button.text = value.text.orEmpty()
        // Each change sets a new listener bound to that change's click action, replacing the one
        // set before.
        button.setOnClickListener { fragment.interactionProvider?.performClickAction(value.clickAction) }
    }
}

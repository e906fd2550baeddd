/*
 * Shows the collapsing toolbar's title when true is emitted and hides it when false is emitted.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class MenuFragmentSetupObserversInlinedApplyLambda43(private val fragment: MenuFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // GONE frees the title's layout space, and the ?. skips the update when no view has that
        // id.
        fragment.binding
            .collapsingToolbarView
            .findViewById<ZTextView>(R.id.toolbarTitle)
            ?.visibility = if (it) View.VISIBLE else View.GONE
    }
}

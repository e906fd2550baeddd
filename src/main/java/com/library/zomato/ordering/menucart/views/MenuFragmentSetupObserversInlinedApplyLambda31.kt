/*
 * Shows each received message as a short toast in the fragment's current context.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast

class MenuFragmentSetupObserversInlinedApplyLambda31(
    private val fragment: MenuFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Blank strings, including whitespace-only ones, produce no toast.
        if (!it.isBlank()) {
            Toast.makeText(
                fragment.context,
                it,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

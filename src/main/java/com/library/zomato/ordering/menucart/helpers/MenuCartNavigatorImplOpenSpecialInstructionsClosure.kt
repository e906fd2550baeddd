/*
 * Builds SpecialInstructionsBottomSheet from the title, hint, subtitle, existing text and length
 * limit in the bundle, then shows it.
 */
package com.library.zomato.ordering.menucart.helpers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet

class MenuCartNavigatorImplOpenSpecialInstructionsClosure(val bundle: Bundle?) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A null bundle means nothing is shown.
        bundle?.let {
            // A missing string key gives null for that argument, and a missing maxTextLength gives
            // -1.
            val dialog = SpecialInstructionsBottomSheet.newInstance(bundle.getString("title"),
                bundle.getString("editTextHint"),
                bundle.getString("editTextSubtitle"),
                bundle.getString("specialInstructions"),
                bundle.getInt("maxTextLength", -1))
            activity.supportFragmentManager?.let {
                // The sheet is shown under a fixed tag, and no existing instance is checked first.
                dialog.show(it, "special_instruction_fragment")
            }
        }
    }
}

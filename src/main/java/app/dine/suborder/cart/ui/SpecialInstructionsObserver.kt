/*
 * Opens the special instructions bottom sheet from a Bundle of texts and a maximum length. The
 * sheet is shown on the activity's fragment manager only while the fragment is attached and its
 * activity is alive.
 */
package app.dine.suborder.cart.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet

class SpecialInstructionsObserver(private val fragment: DineSuborderCartFragment) :
    Observer<Bundle> {

    override fun onChanged(bundle: Bundle) {
         // The sheet is built before the host check, so when the host is gone it is created and
         // then dropped. Missing string keys give null, and a missing maxTextLength becomes -1.
         val specialInstructionsBottomSheet =
            SpecialInstructionsBottomSheet.newInstance(
                bundle.getString("title"),
                bundle.getString("editTextHint"),
                bundle.getString("editTextSubtitle"),
                bundle.getString("specialInstructions"),
                bundle.getInt("maxTextLength", -1)
            )

        fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                specialInstructionsBottomSheet.show(
                    activity.supportFragmentManager,
                    "special_instruction_fragment"
                )
            }
    }
}

/*
 * Fits the cart's bottom sheet to its content once the view has a height. It sets the peek height
 * to the cart's computed maximum and keeps the view at least that tall.
 */
package app.galvotro.cart.ui

import android.view.View
import com.application.zomato.galvotro.v2.cart.BottomSheetGalvotroCart
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CartSheetHeightTask(val cart: BottomSheetGalvotroCart, val view: View) : Runnable {
    override fun run() {
        val height = view.height
        val maxHeight = cart.computeMaxHeight()
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        if (behavior != null) {
            behavior.setPeekHeight(maxHeight)
        }
        // For example, content of 400 with a maximum of 600 becomes 600, while content of 800
        // stays 800. Reassigning layoutParams applies the change.
        view.layoutParams.height = if (height > cart.computeMaxHeight()) height else cart.computeMaxHeight()
        view.layoutParams = view.layoutParams
    }
}

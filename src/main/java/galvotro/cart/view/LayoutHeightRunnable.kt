/*
 * Sizes the cart sheet once its view has a height: the peek height is set to the maximum sheet
 * height, and the view is made at least that tall.
 */
package galvotro.cart.view

import android.view.View
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LayoutHeightRunnable(
    val cartSheet: BottomSheetGalvotroPaymentCart,
    val view: View
) : Runnable {

    override fun run() {
        val h = view.height
        val sheetHeight = cartSheet.getSheetMaxHeight()
        // The parent of the view must carry a BottomSheetBehavior, because from throws
        // IllegalArgumentException otherwise.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior?.setPeekHeight(sheetHeight)
        // The view is never laid out shorter than the sheet height
        val layoutParams = view.layoutParams
        // With a maximum of 800, a view 600 tall becomes 800 and a view 900 tall stays 900.
        layoutParams.height = if (h <= cartSheet.getSheetMaxHeight())
            cartSheet.getSheetMaxHeight() else h
        view.layoutParams = layoutParams
    }
}

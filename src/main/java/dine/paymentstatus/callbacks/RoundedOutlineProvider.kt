/*
 * Clips the view to a rounded rectangle that covers its full width and height, with the corner
 * radius taken from the fragment's sushi_corner_radius dimension. Clipping is switched on inside
 * getOutline itself, and a null view leaves the outline untouched.
 */
package dine.paymentstatus.callbacks

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment

class RoundedOutlineProvider(private val fragment: DinePaymentStatusFragment) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            val radius =
                fragment.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
            outline?.setRoundRect(Rect(0, 0, view.width, view.height), radius)
            view.clipToOutline = true
        }
    }
}

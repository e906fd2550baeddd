package dine.welcome.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment

/**
 * Rounds the disclaimer container's corners to the shared corner radius and clips its children to
 * that shape.
 */
class DisclaimerOutlineProvider(private val fragment: DineWelcomeFragment) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        view?.let {
            val radius =
                fragment.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
            outline?.setRoundRect(Rect(0, 0, view.width, view.height), radius)
            view.clipToOutline = true
        }
    }
}

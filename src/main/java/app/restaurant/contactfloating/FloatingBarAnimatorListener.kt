/*
 * Marks a floating bar ANIMATING when the animation starts. When it ends, the content layout is
 * set to GONE and the bar is marked NOT_VISIBLE, so the bar's status matches what is on screen.
 */
package app.restaurant.contactfloating

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBar
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout

internal class FloatingBarAnimatorListener(
    private val layout: ZFloatingBarContentLayout,
    private val zFloatingBar: ZFloatingBar
) : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View?) {
        layout.visibility = View.GONE
        zFloatingBar.visibilityStatus = ZFloatingBar.VisibilityStatus.NOT_VISIBLE
    }

    override fun onAnimationStart(view: View?) {
        zFloatingBar.visibilityStatus = ZFloatingBar.VisibilityStatus.ANIMATING
    }

}

/*
 * For every page, whatever its position, the transformer resets the page's light_theme_view to
 * half opacity, shows it and fades it to full opacity over 150 ms. Pages without that view are
 * left untouched.
 */
package app.home.controls

import android.view.View
import com.application.zomato.tabbed.widget.HomeViewPager

object FadePageTransformer : HomeViewPager.PageTransformer {
    override fun transformPage(itemView: View, position: Float) {
        val view: View? = itemView.findViewById(com.zomato_buffet.R.id.light_theme_view)
        view?.alpha = 0.5f
        view?.visibility = View.VISIBLE
        view?.apply {
            animate().alpha(1f).duration = 150
        }
    }
}

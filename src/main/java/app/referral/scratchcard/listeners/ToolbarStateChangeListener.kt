/*
 * App bar listener that restyles the fragment's toolbar and status bar whenever the app bar state
 * changes. State ordinal 1 shows the toolbar with a white background and the restaurant name.
 * Every other state makes the toolbar background transparent, hides the name and sets a
 * transparent status bar colour. In both branches the back arrow is black and visible, and the
 * status bar is set to light.
 */
package app.referral.scratchcard.listeners

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.WindowUtils
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class ToolbarStateChangeListener(val fragment : ReferralScratchCardFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        if (state.ordinal != 1) {
            (fragment.`_$_findCachedViewById`(R.id.toolbar_arrow_back) as ZIconFontTextView?)?.setTextColor(Color.BLACK)
            (fragment.`_$_findCachedViewById`(R.id.toolbar_arrow_back) as ZIconFontTextView?)?.visibility = View.VISIBLE
            (fragment.`_$_findCachedViewById`(R.id.toolbar_restaurant) as Toolbar?)?.setBackgroundColor(0)
            (fragment.`_$_findCachedViewById`(R.id.restaurantName) as ZTextView?)?.visibility = View.GONE
            ViewUtils.setStatusBarColor(fragment.activity, R.color.color_transparent)
            fragment.activity?.let { WindowUtils.setLightStatusBar(it) }
        } else {
            // This branch runs only while the fragment has a context; without one, none of its
            // view changes are made.
            if (fragment.context != null) {
                (fragment.`_$_findCachedViewById`(R.id.toolbar_restaurant) as Toolbar?)?.visibility = View.VISIBLE
                (fragment.`_$_findCachedViewById`(R.id.toolbar_arrow_back) as ZIconFontTextView?)?.setTextColor(Color.BLACK)
                (fragment.`_$_findCachedViewById`(R.id.restaurantName) as ZTextView?)?.visibility = View.VISIBLE
                (fragment.`_$_findCachedViewById`(R.id.toolbar_arrow_back) as ZIconFontTextView?)?.visibility = View.VISIBLE
                (fragment.`_$_findCachedViewById`(R.id.toolbar_restaurant) as Toolbar?)?.setBackgroundColor(Color.WHITE)
                fragment.activity?.let { WindowUtils.setLightStatusBar(it) }
            }
        }
    }
}

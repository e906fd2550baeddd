/*
 * Switches a fragment's toolbar between an expanded and a collapsed look as its AppBarLayout
 * scrolls. onOffsetChanged compares the absolute offset with the total scroll range, and it calls
 * collapseToolbar or expandToolbar only when collapseState changes, so repeated offset callbacks
 * do not restart the animations. Collapsing fades in the title and shadow, turns the toolbar and
 * icons white, makes the status bar light and pushes overlayView down. Expanding reverses the view
 * changes. Status bar work and the collapse callback run only while the fragment is added and its
 * activity is alive.
 */
package com.zomato.library.nutrition.views

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.animateBackgroundColorChange
import com.zomato.ui.lib.utils.measureExpectedHeight
import com.zomato.ui.lib.utils.setMarginsInPxDefault
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import app.ui.WindowUtils
import app.utils.ResourceHelper
import kotlin.math.abs

class NutritionAppBarLayoutStateChangeListener(
    val titleView: ZTextView?,
    val appBarShadow: View,
    val toolbarContainer: View,
    val toolbar_arrow_back: ZIconFontTextView,
    val toolbar_icon_End: ZIconFontTextView,
    val fragment: Fragment,
    val overlayView: View? = null,
    val contentView: View? = null,
    val onCollapselambda: () -> Unit = {},
    val isTransparent: Boolean = false
) : AppBarLayout.OnOffsetChangedListener {
    // 0 means expanded and 1 means collapsed. It starts at 0, so the first partial scroll does not
    // call expandToolbar, and the starting look is left to the layout.
    private var collapseState = 0
    private val animationDuration = 200L

    // Colours and sizes are lazy, so they are resolved on their first use inside a state change,
    // not at construction.
    private val blackColor: Int by lazy { ResourceHelper.getColor(R.color.sushi_black) }
    private val whiteColor: Int by lazy { ResourceHelper.getColor(R.color.sushi_white) }
    private val whiteColorData: ZColorData by lazy {
        ZColorData.create(null, color = R.color.sushi_white)
    }
    val grey900Color: Int by lazy { ResourceHelper.getColor(R.color.sushi_grey_900) }
    val grey400Color: Int by lazy { ResourceHelper.getColor(R.color.sushi_grey_400) }
    val transparentColorData: ZColorData by lazy {
        ZColorData.create(null, color = R.color.color_transparent)
    }
    val dimenPointSeven: Int by lazy {
        ResourceHelper.getDimensionPixelSize(R.dimen.dimen_point_seven)
    }

    override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
        layout?.apply {
            val offsetAbs = abs(offset)
            val totalScrollRange = totalScrollRange
            when {
                // Example with totalScrollRange 300: an offset of -120 gives 120 < 300, which is
                // expanded, while -300 reaches the range and collapses. An offset of 0 (fully
                // expanded) matches no branch, so the state is left as it was.
                offset != 0 && offsetAbs < totalScrollRange -> {
                    if (collapseState != 0) {
                        collapseState = 0
                        expandToolbar()
                    }
                }

                offset != 0 && offsetAbs >= totalScrollRange -> {
                    if (collapseState != 1) {
                        collapseState = 1
                        collapseToolbar()
                    }
                }
            }
        }
    }

    /**
     * Collapse Toolbar -> Shows Title + Icons, Background turns white
     */
    private fun collapseToolbar() {
        contentView?.visibility = View.GONE
        titleView?.apply {
            animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setStartDelay(0)
                .start()
        }
        appBarShadow.animate()
            .alpha(1f)
            .setDuration(animationDuration)
            .setStartDelay(0)
            .start()
        toolbarContainer.animateBackgroundColorChange(whiteColorData, animationDuration)
        toolbar_arrow_back.setTextColor(blackColor)
        // In the collapsed look the icons get a white fill and a grey400 stroke dimenPointSeven
        // pixels wide, replacing the stroke-less grey900 circles set by expandToolbar.
        toolbar_arrow_back.setOvalBackgroundWithStroke(
            whiteColor, grey400Color, dimenPointSeven
        )
        toolbar_icon_End.setTextColor(blackColor)
        toolbar_icon_End.setOvalBackgroundWithStroke(
            whiteColor, grey400Color, dimenPointSeven
        )
        // Window calls need a live activity. This guard skips them, the overlay margin and
        // onCollapselambda when the fragment is detached or its activity is finishing or
        // destroyed.
        if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
            WindowUtils.setLightStatusBar(fragment.activity!!)
            WindowUtils.setStatusBarColor(fragment.activity!!, R.color.sushi_grey_100)
            // overlayView's top margin is set to the toolbar container's measured height.
            // expandToolbar never resets this margin, so it keeps the collapsed value.
            val expectedHeight = toolbarContainer.measureExpectedHeight(fragment.activity, 0)
            overlayView?.apply {
                setMarginsInPxDefault(top = expectedHeight)
            }
            // Runs only on a transition into the collapsed state, not on every offset past the
            // range.
            onCollapselambda.invoke()
        }
    }

    /**
     * Expand Toolbar -> Hide Title, Background transparent
     */
    fun expandToolbar() {
        // This method is public, so it can also be called directly, but a direct call leaves
        // collapseState unchanged.
        contentView?.visibility = View.VISIBLE
        titleView?.apply {
            animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .start()
        }
        appBarShadow.animate()
            .alpha(0f)
            .setDuration(animationDuration)
            .start()
        toolbarContainer.animateBackgroundColorChange(transparentColorData, animationDuration)
        toolbar_arrow_back.setTextColor(whiteColor)
        // In the expanded look the icons use white glyphs on grey900 circles with no stroke.
        toolbar_arrow_back.setOvalBackgroundWithStroke(
            grey900Color, null, null
        )
        toolbar_icon_End.setTextColor(whiteColor)
        toolbar_icon_End.setOvalBackgroundWithStroke(
            grey900Color, null, null
        )
        if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
            WindowUtils.clearLightStatusBar(fragment.activity!!)
            // isTransparent picks a transparent status bar instead of black. The light-status-bar
            // flag was cleared just above, so the status bar icons are drawn light.
            WindowUtils.setStatusBarColor(
                fragment.activity!!,
                if (isTransparent) {
                    R.color.color_transparent
                } else {
                    R.color.sushi_black
                }
            )
        }
    }
}

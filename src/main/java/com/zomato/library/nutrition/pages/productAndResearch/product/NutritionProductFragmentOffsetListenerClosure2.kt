/*
 * Builds the app bar state listener for NutritionProductFragment on demand: invoke finds the
 * toolbar views in the fragment's layout and passes them to a new
 * NutritionAppBarLayoutStateChangeListener, with a callback that calls pauseVideos(false).
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import android.view.View
import android.widget.FrameLayout
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.views.NutritionAppBarLayoutStateChangeListener
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class NutritionProductFragmentOffsetListenerClosure2(
    val fragment: NutritionProductFragment
) : Function0<NutritionAppBarLayoutStateChangeListener> {
    override fun invoke(): NutritionAppBarLayoutStateChangeListener {
        // The title and sticky header lookups use view?. and may give null, but the other lookups
        // use requireView(), which throws IllegalStateException when the fragment has no view, so
        // call this only after the view exists.
        return NutritionAppBarLayoutStateChangeListener(
            fragment.view?.findViewById<ZTextView>(R.id.toolbarTitle),
            fragment.requireView().findViewById<View>(R.id.appBarShadow),
            fragment.requireView().findViewById<FrameLayout>(R.id.toolbarContainer),
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back),
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.toolbar_icon_end),
            fragment,
            fragment.view?.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer),
            null,
            { fragment.pauseVideos(false) },
            false
        )
    }
}

/*
 * Sets the fragment's search bar top margin from the location container's measured height plus the
 * base spacing, storing the sum in topOffset before applying it.
 */
package com.application.zomato.tabbed.fragment

import android.widget.FrameLayout
import app.utils.ResourceHelper
import com.application.zomato.R

class SearchBarMarginLambda(private val fragment: TabsFragment) : Function0<Unit> {
    override fun invoke() {
        val locationContainer: FrameLayout? = fragment.view?.findViewById(R.id.location_container)
        // A missing view or container counts as zero height, leaving only the base spacing.
        val topOffsetVal = locationContainer?.height ?: 0
        fragment.topOffset = topOffsetVal + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        fragment.setSearchContainerTopMargin(fragment.topOffset)
    }
}

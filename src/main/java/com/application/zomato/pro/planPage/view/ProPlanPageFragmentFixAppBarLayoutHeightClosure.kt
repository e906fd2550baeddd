/*
 * Sizes the fragment's app bar to hold the pill icon view, the bottom container and the header
 * stacked together, adding loose spacing while the bottom container is visible; nothing changes
 * when the pill icon view is null.
 */
package com.application.zomato.pro.planPage.view

import android.view.View
import app.utils.ResourceHelper
import app.shared.utils.common.helpers.extensions.ListUtils
import com.application.zomato.R

class ProPlanPageFragmentFixAppBarLayoutHeightClosure(private val fragment: ProPlanPageFragment): () -> Unit  {
    override fun invoke() {
        fragment.pillIconView?.apply {
            val tabLayoutHeight = this.height
            val tabLayoutPaddingHeight = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)

            // The app bar is only resized once all of its parts are present
            val bottomContainerPlaceholderHeight = fragment.bottomContainer?.height ?: return@apply
            val headerHeight = fragment.headerView?.height ?: return@apply
            // For example heights 48, 100 and 200 with 16 loose spacing give 364, and a bottom
            // container that is not visible drops the 16.
            val totalHeight = tabLayoutHeight +
                    (if (fragment.bottomContainer?.visibility == View.VISIBLE) tabLayoutPaddingHeight else 0) +
                    bottomContainerPlaceholderHeight + headerHeight
            fragment.appBarLayout?.let { ListUtils.setHeight(it, totalHeight) }
        }

    }

}

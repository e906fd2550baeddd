/*
 * A suspend step of view setup that stores the type-3 data on the fragment and rebuilds the story
 * progress row, with one bar per story and earlier stories filled. It then binds the data and
 * shows the top-right icon. The fragment and the piggyback data come from the enclosing closure,
 * and the story data comes from the shared AtomicReference.
 */
package com.library.zomato.ordering.aldaNor

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import com.zomato.ui.lib.atom.ZCircleIconView
import com.zomato.ui.lib.utils.getColorFromData
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class ZStoryFragmentType3SetUpViewClosure1x1(
    private val outer: ZStoryFragmentType3SetUpViewClosure,
    private val lockdownStoryType3Data: AtomicReference<ZStoryType3Data?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = outer.fragment
        val lockdownStoryTypePiggybackData = outer.lockdownStoryTypePiggybackData
        fragment.type3Data = lockdownStoryType3Data.get()
        val progressContainer = (fragment.view?.findViewById(R.id.progressContainer) as? LinearLayout)
        // Clearing first keeps repeated setup from stacking duplicate bars, and null or empty
        // stories leave the row empty.
        progressContainer?.removeAllViews()
        lockdownStoryTypePiggybackData.stories?.forEachIndexed { index, _ ->
            val progressBottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            val progressBar = fragment.layoutInflater.inflate(R.layout.zstory_progress_view, progressContainer, false) as? ProgressBar
            // Each colour falls back to a fixed resource when the context is null or
            // getColorFromData returns null.
            val progressColor = fragment.context?.getColorFromData(lockdownStoryTypePiggybackData.progressColor)
                ?: ResourceHelper.getColor(R.color.color_white_trans_eighty)
            val progressBgColor = fragment.context?.getColorFromData(lockdownStoryTypePiggybackData.progressBgColor)
                ?: ResourceHelper.getColor(R.color.white_trans_twenty)
            (progressBar?.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(
                progressColor,
                PorterDuff.Mode.SRC_IN
            )
            (progressBar?.progressDrawable as? LayerDrawable)?.getDrawable(0)?.setColorFilter(
                progressBgColor,
                PorterDuff.Mode.SRC_IN
            )
            // Weight 1 splits the row's free width evenly among the bars, so for three stories
            // each bar gets about a third.
            val params = LinearLayout.LayoutParams(
                progressBottomMargin,
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_6),
                1f
            )
            // The start, top and bottom margins use the femto spacing, and the end margin uses the
            // nano spacing.
            params.setMargins(
                progressBottomMargin, progressBottomMargin,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), progressBottomMargin
            )
            progressBar?.layoutParams = params
            // Stories before the current one are shown as fully watched
            if (index < fragment.currentStoryIndex) {
                // This fills the bar whenever its max is no greater than 1000000; the current and
                // later bars keep their inflated progress.
                progressBar?.progress = 1000000
            }
            progressContainer?.addView(progressBar)
        }
        // Binding happens after the bars are built, with the reference read again rather than
        // reusing type3Data.
        ZStoryFragmentType3.bindStoryData(fragment, lockdownStoryType3Data.get())
        // The !! throws if the view is null or has no top_right_icon.
        val topRightIcon = fragment.view?.findViewById<ZCircleIconView>(R.id.top_right_icon)!!
        topRightIcon.applyCircleStyle(
            ResourceHelper.getColor(R.color.sushi_grey_200),
            0, fragment.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
        topRightIcon.visibility = View.VISIBLE
    }
}

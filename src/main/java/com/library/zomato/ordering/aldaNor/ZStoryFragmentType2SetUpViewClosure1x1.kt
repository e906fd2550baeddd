/*
 * Runs the second stage of story setup: it records the story data for tracking, stores it on the
 * fragment and rebuilds the row of progress bars to match the story count. The bars are rebuilt
 * first so that the closing bindStoryData call can find the bar at currentIndex and animate it.
 */
package com.library.zomato.ordering.aldaNor

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data

import app.uikit.TrackingHelper
import app.tracking.trackStoryData
import app.utils.ResourceHelper

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

class ZStoryFragmentType2SetUpViewClosure1x1(
    val outer: ZStoryFragmentType2SetUpViewClosure,
    val lockdownStoryType1Data: AtomicReference<ZStoryType2Data?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The AtomicReference is read again at each use rather than once.
        TrackingHelper.instance.trackStoryData(lockdownStoryType1Data.get())

        val fragment = outer.fragment
        val piggybackData = outer.lockdownStoryTypePiggybackData

        fragment.storyData = lockdownStoryType1Data.get()

        // Clearing first keeps bars from earlier runs from piling up when setup runs again.
        fragment.view?.findViewById<LinearLayout>(R.id.progressContainer)?.removeAllViews()

        val pbCount = piggybackData.stories.size

        // One progress bar per story; bars before the current one are shown as complete
        for ((index, _) in piggybackData.stories.withIndex()) {
            // attachToRoot is false, so each bar is added by hand below after its layout params
            // are set.
            val pb = fragment.layoutInflater.inflate(
                R.layout.zstory_progress_view,
                fragment.view?.findViewById<LinearLayout>(R.id.progressContainer),
                false
            ) as? ProgressBar

            val progressDrawable = pb?.progressDrawable as? LayerDrawable
            // Layer 1 of the bar's drawable is tinted; a bar whose drawable is not a LayerDrawable
            // keeps its own colours.
            progressDrawable?.getDrawable(1)
                ?.setColorFilter(ResourceHelper.getColor(R.color.color_white_trans_eighty), PorterDuff.Mode.SRC_IN)

            // Zero width with weight 1 splits the row into equal shares, one per story.
            val params = LinearLayout.LayoutParams(
                0,
                ResourceHelper.getDimensionPixelOffset(R.dimen.size_6),
                1f
            )

            // A nano gap is added to the right of all bars but the last; 4 stories give 3 gaps.
            if (index < pbCount - 1) {
                params.setMargins(
                    0,
                    0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    0
                )
            } else {
                params.setMargins(0, 0, 0, 0)
            }

            pb?.layoutParams = params

            // Example: currentIndex 2 fills bars 0 and 1, and bindStoryData then animates bar 2.
            if (index < fragment.currentIndex) {
                pb?.progress = 1000000
            }

            fragment.view?.findViewById<LinearLayout>(R.id.progressContainer)?.addView(pb)
        }

        // Called only after the loop, because bindStoryData looks up the bar at currentIndex.
        fragment.bindStoryData(lockdownStoryType1Data.get())
    }
}

/*
 * Reports the current page index to the parent StoriesPresenter, then binds that page's data on
 * the main dispatcher. A presenter parent with a null parentStoryId throws here; without a
 * presenter parent, only binding happens.
 */
package com.library.zomato.ordering.aldaNor

import app.stories.StoriesPresenter
import app.collections.ListUtils
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZStoryFragmentType2StartStoryTimerInlinedAlsoLambda1x3(
    val fragment: ZStoryFragmentType2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.parentFragment as? StoriesPresenter)?.updateStoryProgress(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentIndex
        )
        withContext(Dispatchers.Main) {
            // A null stories list, or page data of another type, leaves data null before
            // bindStoryData is called.
            val data = fragment.piggybackData?.stories?.let { ListUtils.getOrNull(it, fragment.currentIndex) }?.storyPageData as? ZStoryType2Data
            fragment.bindStoryData(data)
        }
    }
}

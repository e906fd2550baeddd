package com.library.zomato.ordering.aldaNor

import app.stories.StoriesPresenter
import com.library.zomato.ordering.aldaNor.data.ZStoryType1Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the page the type 1 story moved to for its parent story, then binds that page on the main
 * thread.
 */
class ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1x3(
    val listener: ZStoryFragmentType1StartStoryTimerInlinedAlsoLambda1
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = listener.storyFragment
        (fragment.parentFragment as? StoriesPresenter)?.updateStoryProgress(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentIndex
        )
        withContext(Dispatchers.Main) {
            fragment.bindStoryData(
                fragment.piggybackData?.stories?.getOrNull(fragment.currentIndex)?.storyPageData as? ZStoryType1Data
            )
        }
    }
}

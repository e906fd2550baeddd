/*
 * A suspend lambda with the same body as the next-story one: it sends the current index to a
 * StoriesPresenter parent, then rebinds the views to that story.
 */
package com.library.zomato.ordering.aldaNor

import app.stories.StoriesPresenter
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZStoryFragmentType3HandleMoveToPreviousStoryInlinedLetLambda1(
    private val fragment: ZStoryFragmentType3
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null parentStoryId throws only when the parent is a StoriesPresenter, since safe-call
     * arguments are skipped otherwise.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.parentFragment as? StoriesPresenter)?.updateStoryProgress(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentStoryIndex
        )
        withContext(Dispatchers.Main) {
            val item = fragment.piggybackData?.stories?.getOrNull(fragment.currentStoryIndex)
            ZStoryFragmentType3.bindStoryData(fragment, item?.storyPageData as? ZStoryType3Data)
        }
    }
}

/*
 * A suspend lambda that reports the fragment's current story index to a StoriesPresenter parent,
 * then rebinds the fragment's views to the story at that index.
 */
package com.library.zomato.ordering.aldaNor

import app.stories.StoriesPresenter
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZStoryFragmentType3HandleMoveToNextStoryInlinedLetLambda1(
    private val fragment: ZStoryFragmentType3
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.parentFragment as? StoriesPresenter)?.updateStoryProgress(
            fragment.piggybackData?.parentStoryId!!,
            fragment.currentStoryIndex
        )
        // Binding touches views, so it runs on the main dispatcher; an out-of-range index or a
        // non-type-3 page passes null to bindStoryData.
        withContext(Dispatchers.Main) {
            val item = fragment.piggybackData?.stories?.getOrNull(fragment.currentStoryIndex)
            ZStoryFragmentType3.bindStoryData(fragment, item?.storyPageData as? ZStoryType3Data)
        }
    }
}

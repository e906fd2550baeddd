/*
 * A suspend lambda that asks a StoriesPresenter parent to mark the parent story viewed; a null
 * parentStoryId then throws.
 */
package com.library.zomato.ordering.aldaNor

import app.stories.StoriesPresenter
import kotlinx.coroutines.CoroutineScope

class ZStoryFragmentType3HandleMoveToNextStoryClosure2(
    private val fragment: ZStoryFragmentType3
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.parentFragment as? StoriesPresenter)?.markStoryViewed(fragment.piggybackData?.parentStoryId!!, true)
    }
}

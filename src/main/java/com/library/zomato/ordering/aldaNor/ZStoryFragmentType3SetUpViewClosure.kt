package com.library.zomato.ordering.aldaNor

import app.aldanor.db.ZStoryEntity
import app.stories.StoriesPresenter
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stored progress of the story set, picks the page to start on, and sets the view up on
 * the main dispatcher (ZStoryFragmentType3SetUpViewClosure1x1), as the type 2 story does.
 */
class ZStoryFragmentType3SetUpViewClosure(
    val fragment: ZStoryFragmentType3,
    val lockdownStoryTypePiggybackData: ZStoryTypePiggybackData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val db: ZStoryEntity? = (fragment.parentFragment as? StoriesPresenter)?.loadStoryData(
            fragment.piggybackData?.parentStoryId!!)
        // A set already watched starts again from its first page.
        fragment.currentStoryIndex = if (db == null || db.isWatched) 0 else db.currentStoryIndex
        val data = AtomicReference<ZStoryType3Data?>(
            lockdownStoryTypePiggybackData.stories?.getOrNull(fragment.currentStoryIndex)?.storyPageData as? ZStoryType3Data)
        if (data.get() != null) {
            withContext(Dispatchers.Main, ZStoryFragmentType3SetUpViewClosure1x1(this, data))
        }
    }
}

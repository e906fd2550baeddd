package com.library.zomato.ordering.aldaNor

import app.stories.StoriesPresenter
import app.aldanor.db.ZStoryEntity
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZStoryFragmentType2SetUpViewClosure(
    val fragment: ZStoryFragmentType2,
    val lockdownStoryTypePiggybackData: ZStoryTypePiggybackData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the parent is not a StoriesPresenter, db is null and the story starts at page 0.
        // Otherwise parentStoryId must be non-null, or the !! throws.
        val db: ZStoryEntity? = (fragment.parentFragment as? StoriesPresenter)?.loadStoryData(
            fragment.piggybackData?.parentStoryId!!)
        // A story that was already watched, or whose saved page is past the end of the list, starts again from its first page
        fragment.currentIndex = if (db == null || db.isWatched ||
            db.currentStoryIndex >= (lockdownStoryTypePiggybackData.stories?.size ?: 0)) 0 else db.currentStoryIndex
        // A saved index past the end of the stories list has already been reset to the first page. A
        // non-Type2 page gives null.
        val data = AtomicReference<ZStoryType2Data?>(
            lockdownStoryTypePiggybackData.stories?.get(fragment.currentIndex)?.storyPageData as? ZStoryType2Data)
        // Pages that are not Type2 data never switch to Main to set up the view.
        if (data.get() != null) {
            withContext(Dispatchers.Main, ZStoryFragmentType2SetUpViewClosure1x1(this, data))
        }
    }
}

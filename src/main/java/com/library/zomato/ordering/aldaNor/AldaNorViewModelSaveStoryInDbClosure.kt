/*
 * Saves one story collection through the view model's lockdownStoriesRepository when it is invoked
 * as a suspend function. The scope it receives is not used.
 */
package com.library.zomato.ordering.aldaNor

import app.stories.LockdownStoriesViewModel
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import kotlinx.coroutines.CoroutineScope

internal class AldaNorViewModelSaveStoryInDbClosure(
    private val viewModel: LockdownStoriesViewModel,
    private val story: AldaNorCollectionData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lockdownStoriesRepository.saveCollection(story)
    }
}

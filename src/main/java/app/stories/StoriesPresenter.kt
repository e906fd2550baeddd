/*
 * Presenter contract for paging, the current story id, pause and resume, and suspend access to
 * story progress and entities.
 */
package app.stories

import app.aldanor.db.ZStoryEntity

interface StoriesPresenter {
    fun setPagingEnabled(enabled: Boolean)
    fun getCurrentStoryId(): String?
    fun pauseStory()
    fun resumeStory()
    suspend fun updateStoryProgress(storyId: String, index: Int)
    suspend fun markStoryViewed(storyId: String, viewed: Boolean)
    suspend fun loadStoryData(storyId: String): ZStoryEntity?
}

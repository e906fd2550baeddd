package app.aldanor.db

import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

/**
 * Storage for story collections and their per-story state, keyed by story id.
 */
interface ZStoryDataSource {

    suspend fun upsertAll(storyData: List<AldaNorCollectionData>)

    suspend fun saveCollection(storyData: AldaNorCollectionData)

    suspend fun saveEntity(storyEntity: ZStoryEntity)

    /**
     * Returns null when no entity is saved for the id.
     */
    suspend fun getStory(storyId: String): ZStoryEntity?

    suspend fun updateWatched(storyId: String, isWatched: Boolean)

    suspend fun updateStoryIndex(storyId: String, index: Int)

}

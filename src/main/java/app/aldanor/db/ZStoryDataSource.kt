package app.aldanor.db

import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

/**
 * Storage for story collections and their per-story state, keyed by story id.
 */
interface ZStoryDataSource {

    suspend fun upsertAll(storyData: List<AldaNorCollectionData>) {
        storyData.forEach { saveCollection(it) }
    }

    /**
     * Stores the collection under its id, keeping the index and watched state already saved for
     * it; a collection without an id is not stored.
     */
    suspend fun saveCollection(storyData: AldaNorCollectionData) {
        val storyId = storyData.id ?: return
        val saved = getStory(storyId)
        saveEntity(ZStoryEntity(storyId, storyData, saved?.currentStoryIndex ?: 0, saved?.isWatched ?: false))
    }

    suspend fun saveEntity(storyEntity: ZStoryEntity)

    /**
     * Returns null when no entity is saved for the id.
     */
    suspend fun getStory(storyId: String): ZStoryEntity?

    suspend fun updateWatched(storyId: String, isWatched: Boolean)

    suspend fun updateStoryIndex(storyId: String, index: Int)

}

package app.drafts.storage

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Storage for locations. Every operation except clear suspends, so they run from coroutines.
 */
interface LocationRepository {

    suspend fun saveRecentEntity(recentLocation: ZRecentLocationEntity)

    suspend fun insertLocation(location: ZomatoLocation): Int
    suspend fun insertEntity(userId: Long, bundle: ByteArray?, entityId: Int, entityName: String?): Int
    suspend fun deleteAll()

    suspend fun getLocations(): List<ZomatoLocation>

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun clear()
}

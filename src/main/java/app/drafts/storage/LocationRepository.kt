package app.drafts.storage

import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Storage for locations. Every operation except clear suspends, so they run from coroutines.
 */
interface LocationRepository {

    suspend fun saveRecentEntity(recentLocation: ZRecentLocationEntity)

    /**
     * Stores the location as a recent one: the row of its entity (id and type) gets the new time
     * and the serialized location; with no such row, a new one is added. Returns the rows updated.
     */
    suspend fun insertLocation(location: ZomatoLocation): Int {
        val timestamp = System.currentTimeMillis()
        val bundle = ByteArrayOutputStream().also { out ->
            ObjectOutputStream(out).use { it.writeObject(location) }
        }.toByteArray()
        val updated = insertEntity(timestamp, bundle, location.entityId, location.entityType)
        if (updated == 0) {
            saveRecentEntity(ZRecentLocationEntity(0, location.entityId, location.entityType, timestamp, bundle))
        }
        return updated
    }
    suspend fun insertEntity(userId: Long, bundle: ByteArray?, entityId: Int, entityName: String?): Int
    suspend fun deleteAll()

    /** The stored recent rows, newest first (at most 10). */
    suspend fun getRecentLocations(): List<ZRecentLocationEntity>

    /** The recent locations, newest first; a row whose bundle can't be read back is skipped. */
    suspend fun getLocations(): List<ZomatoLocation> = getRecentLocations().mapNotNull { entity ->
        entity.bundle?.let { bytes ->
            try {
                ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as? ZomatoLocation }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun clear()
}

package search.recent.data

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The write that stores a recent search: the same title in the same city for the same user is
 * moved to the top (its time, deeplink and tracking refreshed), any other is added, and the
 * oldest one of the city goes once there are more than the search screen lists.
 */
object RecentSearchWrites {

    /** As many recent searches as the search screen asks for. */
    const val MAX_RECENT_SEARCHES = 20

    /** Runs inside the DAO's transaction; returns the rows written. */
    @JvmStatic
    suspend fun insertOrUpdate(
        dao: RecentSearchDao2,
        title: String,
        deeplink: String,
        cityId: Int,
        userId: Int,
        prefixIconCode: String,
        trackingTableName: String,
        trackingPayload: String
    ): Int {
        val now = System.currentTimeMillis()
        val existing: List<RecentSearch> = suspendCoroutineUninterceptedOrReturn { cont ->
            dao.getRecentSearchesByTitle(title, cityId, userId, cont)
        }
        val rowId = existing.firstOrNull()?.rowId
        if (rowId != null) {
            return suspendCoroutineUninterceptedOrReturn { cont ->
                dao.updateRecentSearch(now, rowId, deeplink, trackingTableName, trackingPayload, cont)
            }
        }
        suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
            dao.insertRecentSearch(
                RecentSearch(title, deeplink, cityId, userId, now, prefixIconCode, trackingTableName, trackingPayload),
                cont
            )
        }
        val kept = dao.getRecentSearches(cityId, userId, MAX_RECENT_SEARCHES + 1)
        if (kept.size > MAX_RECENT_SEARCHES) {
            suspendCoroutineUninterceptedOrReturn<Int> { cont ->
                dao.deleteOldestRecentSearch(cityId, userId, cont)
            }
        }
        return 1
    }
}

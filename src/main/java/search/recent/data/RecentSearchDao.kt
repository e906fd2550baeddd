/*
 * A Room DAO of queries that read, insert, count and delete RecentSearch rows, filtered by user
 * and in most queries also by city. Every method except countSearches is suspend.
 */
package search.recent.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

@Dao
interface RecentSearchDao {

    @Query("SELECT * FROM RecentSearch WHERE CITYID = :cityId AND USERID = :userId LIMIT :limit")
    suspend fun getRecentSearches(cityId: Int, userId: Int, limit : Int): List<RecentSearch>

    /**
     * TIMESTAMP is not among the inserted columns; OR REPLACE replaces an existing row only when a
     * constraint conflict occurs.
     */
    @Query("""INSERT OR REPLACE INTO RecentSearch (TITLE,DEEPLINK,CITYID,USERID, PREFIX_ICON_CODE,TRACKING_TABLE_NAME, TRACKING_PAYLOAD) 
	VALUES(:title, :deeplink, :cityId, :userId, :prefixIconCode,:trackingTableName,:trackingPayload)""")
    suspend fun insertSearch(
        title: String,
        deeplink: String,
        cityId: Int,
        userId: Int,
        prefixIconCode : String,
        trackingTableName: String,
        trackingPayload: String
    ): Int

    @Delete
    suspend fun deleteSearch(recentSearch: RecentSearch): Unit

    @Query("DELETE FROM RecentSearch WHERE CITYID = :cityId AND USERID = :userId")
    suspend fun deleteForUser(cityId: Int, userId: Int): Int

    /** Clears the user's recent searches in every city. */
    @Query("DELETE FROM RecentSearch WHERE USERID = :userId")
    suspend fun clearRecentSearches(userId: Int): Int


    /**
     * Deletes rows with this deeplink, icon code and title whose timestamp is not among the user's
     * newest `limit` timestamps; with limit 10, a matching row survives only if its timestamp is
     * one of those 10.
     */
    @Query("""DELETE FROM RecentSearch WHERE TIMESTAMP NOT IN 
        (SELECT TIMESTAMP FROM RecentSearch WHERE USERID = :userId ORDER BY TIMESTAMP DESC 
	    LIMIT :limit) AND DEEPLINK = :deeplink AND PREFIX_ICON_CODE = :prefixIconCode AND TITLE= :title""")
    suspend fun deleteOlderThan(limit: Long, userId: Int, deeplink: String, title: String, prefixIconCode: String) : Int

    /**
     * Counts the user's rows across every city.
     */
    @Query("SELECT COUNT(USERID) FROM RecentSearch WHERE USERID = :userId")
    suspend fun countForUser(userId: Int): Int

    /**
     * Unlike the other methods this is not suspend, so it blocks the thread that calls it.
     */
    @Query("SELECT COUNT(*) FROM RecentSearch WHERE CITYID = :cityId AND USERID = :userId")
    fun countSearches(cityId: Int, userId: Int): Int
}

package com.zomato.ui.android.zalvorix

import app.zalvorix.ZalvoRixCoolDownEntity
import java.io.Serializable

/**
 * Equality and hash use only zalvoRixId, so sets and maps hold one record per bar; counts,
 * timestamps and sessionId are ignored when matching records.
 */
data class ZalvoRixCoolDownData(
    val zalvoRixId: String,
    var impressionTimeStamp: Long,
    var tapTimeStamp: Long,
    var impressionCount: Int = 0,
    var tapCount: Int = 0,
    var sessionId: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        val otherObj = other as? ZalvoRixCoolDownData
        return zalvoRixId == otherObj?.zalvoRixId
    }

    override fun hashCode(): Int = zalvoRixId.hashCode()

    /** The row that stores this record in the cooldown table. */
    fun mapToEntity(): ZalvoRixCoolDownEntity =
        ZalvoRixCoolDownEntity(zalvoRixId, impressionTimeStamp, tapTimeStamp, impressionCount, tapCount, sessionId)

    override fun toString(): String = "ZalvoRixCoolDownData(zalvoRixId=$zalvoRixId, impressionTimeStamp=" +
        "$impressionTimeStamp, tapTimeStamp=$tapTimeStamp, impressionCount=$impressionCount, " +
        "tapCount=$tapCount, sessionId=$sessionId)"
}

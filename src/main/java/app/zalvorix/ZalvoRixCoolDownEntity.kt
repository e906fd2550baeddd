/*
 * A mutable cooldown row holding counts, timestamps and a session id; mapToData passes all six
 * fields positionally into ZalvoRixCoolDownData.
 */
package app.zalvorix

import com.zomato.ui.android.zalvorix.ZalvoRixCoolDownData

data class ZalvoRixCoolDownEntity(

    var id: String,

    var impTimestamp: Long,

    var tapTimeStamp: Long,

    var impCount: Int,

    var tapCount: Int,

    var sessionId: String
) {
    /** The cooldown record this row stores. */
    fun mapToData(): ZalvoRixCoolDownData =
        ZalvoRixCoolDownData(id, impTimestamp, tapTimeStamp, impCount, tapCount, sessionId)

    companion object
}

package app.zalvorix

/**
 * Mutable so stored cool-down counters can be updated in place.
 */
data class ZalvoRixCoolDownEntity(

    var id: String,

    var impTimestamp: Long,

    var tapTimeStamp: Long,

    var impCount: Int,

    var tapCount: Int,

    var sessionId: String
) {
    companion object
}

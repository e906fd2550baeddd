/*
 * Holds a request code and an optional message, with value equality over both fields and a
 * readable string form.
 */
package app.card.livedata

class CardAnalyticsLiveDataModel(
    val requestCode: Int,
    val message: String?
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardAnalyticsLiveDataModel &&
                requestCode == other.requestCode &&
                message == other.message
    }

    override fun hashCode(): Int {
        var result = requestCode.hashCode()
        // A null message adds 0, so code 3 with no message hashes to 93.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardAnalyticsLiveDataModel(" +
                "requestCode=$requestCode, " +
                "message=$message" +
                ")"
    }
}

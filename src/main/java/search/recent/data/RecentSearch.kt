package search.recent.data

import androidx.room.PrimaryKey

class RecentSearch(
    var title: String,
    var deeplink: String,
    var cityId: Int = 0,
    var userId: Int = 0,
    var timestamp: Long = 0L,
    var prefixIconCode : String,
    var trackingTableName: String,
    var trackingPayload: String,
) {
    /**
     * Null until the row is stored; with autoGenerate, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int? = null

    override fun toString(): String {
        return "RecentSearches(" +
                "TITLE=$title, " +
                "DEEPLINK=$deeplink, " +
                "CITYID=$cityId, " +
                "USERID=$userId, " +
                "TIMESTAMP=$timestamp, " +
                "PREFIX_ICON_CODE=$prefixIconCode, " +
                "TRACKING_TABLE_NAME=$trackingTableName, " +
                "TRACKING_PAYLOAD=$trackingPayload)"
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else (other is RecentSearch
                && this.title == other.title
                && this.deeplink == other.deeplink
                && this.cityId == other.cityId
                && this.userId == other.userId
                && this.timestamp == other.timestamp
                && this.prefixIconCode == other.prefixIconCode
                && this.trackingTableName == other.trackingTableName
                && this.trackingPayload == other.trackingPayload)
    }

    /**
     * Combines the same fields as equals using the multiply-by-31 pattern, so equal objects get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + cityId
        result = 31 * result + userId
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + prefixIconCode.hashCode()
        result = 31 * result + trackingTableName.hashCode()
        result = 31 * result + trackingPayload.hashCode()
        return result
    }
}

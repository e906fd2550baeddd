/*
 * A recent-location row that LocationRepository writes, with the location serialized into bundle,
 * and later reads back. The SerializedName annotations give Gson its JSON keys, and entityType is
 * written under entity_name.
 */
package app.drafts.storage

import com.google.gson.annotations.SerializedName
import java.util.Arrays

class ZRecentLocationEntity(
        var id: Int,
        @SerializedName("entity_id") val entityId: Int,
        @SerializedName("entity_name") val entityType: String,
        @SerializedName("timestamp") val timestamp: Long,
        @SerializedName("bundle") val bundle: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is ZRecentLocationEntity &&
                    this.id == other.id &&
                    this.entityId == other.entityId &&
                    this.entityType == other.entityType &&
                    this.timestamp == other.timestamp &&
                    this.bundle == other.bundle
        }
    }

    /**
     * Each field is folded in with the usual 31 multiplier, and the bundle by its contents. For id
     * 1 and entityId 2, the first two steps give 31 × 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + entityId
        result = 31 * result + entityType.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (bundle?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZRecentLocationEntity(" +
                "id=$id, " +
                "EntityId=$entityId, " +
                "EntityType=$entityType, " +
                "Timestamp=$timestamp, " +
                "Bundle=${Arrays.toString(bundle)})"
    }
}

/*
 * Holds the optional fields that Gson reads from a JSON object, maps each snake_case key onto a
 * property, and compares instances by value. Every field may be null. equals compares each pair
 * with ==, which treats two nulls as equal, and hashCode counts a null as 0, so the two stay
 * consistent.
 */
package app.restaurant.actioncards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the keys: "city_id" fills resCityId, and should_use_deeplink arrives
 * as a nullable Int rather than a Boolean.
 */
class ZPayData(
    @SerializedName("city_id")
    @Expose
    val resCityId: String?,
    @SerializedName("subscription_id")
    @Expose
    val subscriptionId: String?,
    @SerializedName("should_use_deeplink")
    @Expose
    val shouldUseDeeplink: Int?,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String?,
    @SerializedName("extra_params")
    @Expose
    val extraParams: Map<String, String>?
) {

    override fun equals(other: Any?): Boolean {
        // extraParams uses Map equality, so two maps with the same entries match regardless of
        // their order.
        return this === other || (other is ZPayData && resCityId == other.resCityId &&
                subscriptionId == other.subscriptionId &&
                shouldUseDeeplink == other.shouldUseDeeplink &&
                deeplink == other.deeplink &&
                extraParams == other.extraParams)
    }

    /**
     * Folds the fields in declaration order with factor 31. With only shouldUseDeeplink = 1 set,
     * the running result goes 0, 0, 1, 31, 961.
     */
    override fun hashCode(): Int {
        var result = resCityId?.hashCode() ?: 0
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (shouldUseDeeplink?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (extraParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder("ZPayData(resCityId=").append(resCityId)
            .append(", subscriptionId=")
            .append(subscriptionId).append(", shouldUseDeeplink=").append(shouldUseDeeplink)
            .append(", deeplink=")
            .append(deeplink).append(", extraParams=").append(extraParams).append(")").toString()
    }
}

/*
 * Models an action card that extends BaseAdditionalActionCardData and carries an optional ZPayData
 * from the "zpay_data" key. Equality, hashing and toString depend only on that field.
 */
package app.restaurant.actioncards

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZPayAdditionalActionCardData(
    @SerializedName("zpay_data")
    @Expose
    val zpayData: ZPayData?
) : BaseAdditionalActionCardData() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ZPayAdditionalActionCardData && zpayData == other.zpayData)
    }

    override fun hashCode(): Int {
        // A missing zpayData hashes to 0, which agrees with equals treating two null fields as
        // equal.
        return zpayData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringBuilder("ZPayAdditionalActionCardData(zpayData=")
            .append(zpayData).append(")").toString()
    }
}

/*
 * Models an action card that extends BaseAdditionalActionCardData and holds a single RedData,
 * which Gson reads from the "red_data" key. equals, hashCode and toString depend only on that one
 * field.
 */
package app.restaurant.actioncards

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.RedData

class GoldAdditionalActionCardData(
    @SerializedName("red_data")
    @Expose
    val redData: RedData
) : BaseAdditionalActionCardData() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is GoldAdditionalActionCardData && redData == other.redData)
    }

    override fun hashCode(): Int {
        return redData.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("GoldAdditionalActionCardData(redData=").append(redData).append(")").toString()
    }
}

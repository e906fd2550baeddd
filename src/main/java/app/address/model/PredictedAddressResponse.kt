/*
 * Gson model pairing a user address with a predicted location, either of which may be absent; it
 * travels inside ApiResponse.
 */
package app.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation

data class PredictedAddressResponse(

    @SerializedName("address")
    @Expose
    val address: UserAddress? = null,

    @SerializedName("predicted_location")
    @Expose
    val predictedLocation: ZomatoLocation? = null)

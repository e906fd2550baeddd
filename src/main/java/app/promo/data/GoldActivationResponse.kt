/*
 * Outer activation envelope; Gson sets response by reflection, while the private setter stops
 * other code from writing it.
 */
package app.promo.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldActivationResponse {
    @Expose
    @SerializedName("response")
    var response: GoldActivationData? = null
        private set

    companion object
}

/*
 * Gson model that holds the nullable list of promo sections read from the data key.
 */
package app.promo.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoDataResponse(

    @SerializedName("data")
    @Expose
    val data: List<PromoSection>?

)

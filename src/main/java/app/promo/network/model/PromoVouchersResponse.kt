/*
 * Gson top-level model whose vouchers key holds a nested PromoDataResponse object, not a list.
 */
package app.promo.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoVouchersResponse(

    @SerializedName("vouchers")
    @Expose
    val vouchers: PromoDataResponse?
)

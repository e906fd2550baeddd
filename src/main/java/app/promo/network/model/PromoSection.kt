/*
 * Gson model for one promo section: nullable title and subtitle, an integer flag read from
 * is_valid, and a nullable voucher list whose FwPromoData items PromoRvMapper adds to the row list
 * unchanged.
 */
package app.promo.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData

data class PromoSection(

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("sub_title")
    @Expose
    val subTitle: String?,

    @SerializedName("is_valid")
    @Expose
    val valid: Int,

    @SerializedName("vouchers")
    @Expose
    val vouchers: List<FwPromoData>?

)

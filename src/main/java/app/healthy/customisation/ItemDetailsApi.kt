package app.healthy.customisation

import retrofit2.Call as d
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import com.library.zomato.ordering.healthy.data.CatalogueModel

interface ItemDetailsApi {
    @o("https://api.foodservice.example/gw/menu/v1/item_details")
    fun fetchItemDetails(@t("res_id") resId: Int,
                         @t("ctl_id") orderingItemId: String,
                         @t("postback_params") postbackParams: String?,
                         @t("deeplink_params") deeplinkParams: String?):
            d<CatalogueModel>
}

/*
 * Holds a single-serve cart payload and turns it into a MenuCartInitModel for a delivery order in
 * the SINGLE_SERVE flow. The menuCartModel getter builds a new model on each read. It links each
 * item's offer to the matching entry in offers by id and converts the items into the order's
 * dishes.
 */
package com.library.zomato.ordering.home.data

import app.menu.curation.CartUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType

data class SingleServeCartDataModel(
    @SerializedName("currency")
    @Expose
    val currency: String? = null,

    @SerializedName("affix")
    @Expose
    val affix: String? = null,

    @SerializedName("res_id")
    @Expose
    val resId: Int? = null,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,

    @SerializedName("items")
    @Expose
    val menuItems: List<ZMenuItem>? = null,

    @SerializedName("country_id")
    @Expose
    val countryId: Int? = null,

    @SerializedName("offers")
    @Expose
    val offers: ArrayList<Offer>? = null
) {

    val menuCartModel: MenuCartInitModel
        get() {
            // Keys the offers by their BaseOfferData id and skips any whose offerData is another
            // type or has a null id. When two offers share an id, the later one wins.
            val curatedOffersMap = offers?.filter { (it.offerData as? BaseOfferData)?.id != null }?.associateBy({ (it.offerData as BaseOfferData).id!! }, { it.offerData as BaseOfferData })
            // A missing resId becomes 0. currencySuffix is true unless affix equals "prefix"
            // ignoring case, so a null affix means a suffix.
            return MenuCartInitModel(
                resId = resId ?: 0,
                orderType = OrderType.DELIVERY,
                isPreAddress = false,
                currency = currency,
                currencySuffix = !"prefix".equals(affix, ignoreCase = true),
                goToCart = false,
                countryId = countryId,
                postbackParams = postbackParams,
                flowType = DeliveryFlowType.SINGLE_SERVE,
                availableOrder = Order().apply {
                    dishes?.clear()
                    menuItems?.let { items ->
                        dishes?.addAll(
                            items.map { item ->
                                item.totalPrice = item.price
                                // Each item's totalPrice is set from its price. An item's offer is
                                // then replaced by the curated offer with the same id, and an id
                                // that is not in the map sets offerData to null.
                                item.offerData?.id?.let { id ->
                                    item.offerData = curatedOffersMap?.get(id)
                                }
                                CartUtils.createOrderItem(item)
                            }
                        )
                    }
                },
                offers = offers
            )
        }
}

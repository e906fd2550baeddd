/*
 * Defines the contract that turns checkout cart page data into recycler view rows: an optional
 * gradient banner, the cart item rows built with per-item flags, and titled sub-order sections.
 */
package app.dine.state

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CheckoutCartMapper {
    fun getGradientBanner(pageData: DineCheckoutCartPageData): ZDineGradientBannerData?
    fun mapCartItems(pageData: DineCheckoutCartPageData, cartItemStates: MutableMap<String, Boolean>): List<UniversalRvData>
    fun mapSubOrderSections(sections: List<DineSubOrderSection>, title: String): List<UniversalRvData>

}

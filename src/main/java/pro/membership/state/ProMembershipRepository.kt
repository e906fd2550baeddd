/*
 * Suspending data source for the membership page. It loads page data from optional query
 * parameters, creates a purchase order from activation data, and fetches an order's activation
 * response by id.
 */
package pro.membership.state

import app.promo.data.GoldActivationData
import app.promo.data.GoldActivationResponse
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.red.data.PurchaseOrder

interface ProMembershipRepository {
    suspend fun getPageData(
        queryParams: Map<String, String?>?
    ): ProHomePageData

    suspend fun createOrder(data: GoldActivationData?): PurchaseOrder?

    suspend fun fetchOrder(orderId: String?): GoldActivationResponse?
}

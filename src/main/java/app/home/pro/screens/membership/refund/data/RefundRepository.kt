package app.home.pro.screens.membership.refund.data

import app.api.response.RedApiService
import app.location.CurrencyFormatter
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageResponse

/**
 * Fetches the membership refund page and cancels the membership. Both calls suspend until the
 * response is parsed, and throw on failure.
 */
class RefundRepository internal constructor(private val service: RedApiService) {

    /** The page is asked for with the init model's map as its form body. */
    suspend fun getRefundPage(params: Map<String, String>?): RefundMembershipPageResponse {
        return service.cancelMembershipPage(CurrencyFormatter.toFormBody(params ?: emptyMap()).build())
    }

    suspend fun cancelMembership(params: Map<String, String>): CancelMembershipRespone {
        return service.cancelMembership(params)
    }
}

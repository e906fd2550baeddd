/*
 * Turns payment status data into view data. The header is built from optional page data and an
 * optional orders payload, while the list rows need non-null page data together with the current
 * page model.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface PaymentStatusMapper {
    fun buildHeader(
        pageData: DinePaymentStatusPageData?,
        payload: DinePaymentStatusOrdersData?
    ): DinePaymentStatusHeaderData
    fun buildRvItems(
        pageData: DinePaymentStatusPageData,
        pageModel: DinePaymentStatusPageModel
    ): List<UniversalRvData>
}

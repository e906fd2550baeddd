/*
 * Runs once each time the flow from fetchAdditionalPromoInfo is collected, because a Kotlin flow
 * builder is cold. Each run writes the session's current payment instrument onto the cart request,
 * wraps each voucher's code and offer id, posts them with the restaurant id, and emits the
 * returned vouchers once.
 */
package com.library.zomato.ordering.newpromos.repo.network

import app.promo.cart.PromoCartSession
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.newpromos.repo.model.AdditionalInfoRequestVoucherBody
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoCartPaymentInfo
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts the given vouchers together with the current cart request and emits the vouchers returned.
 */
internal class PromoServiceRepoImplFetchAdditionalPromoInfoClosure2(
    private val impl: PromoServiceRepoImpl,
    private val voucherList: List<Voucher>
) : suspend (FlowCollector<List<Voucher>?>) -> Unit {
    override suspend fun invoke(
        it: FlowCollector<List<Voucher>?>
    ) {
        val requestResponse =
            safeApiCall {
                // Payment details come from the shared session at call time, not from the repo's
                // constructor fields; with no session, the request and its payment info are null.
                val promoRequest = PromoCartSession.instance?.promoRequest
                promoRequest?.paymentInfo = PromoCartPaymentInfo(
                    PromoCartSession.instance?.paymentInstrument?.paymentMethodId,
                    PromoCartSession.instance?.paymentInstrument?.paymentMethodType,
                    PromoCartSession.instance?.paymentInstrument?.paymentMethodTypeForPromo
                )
                // One body per voucher, kept in list order; an empty voucher list still posts a
                // request with an empty list.
                var vouchersList = ArrayList<AdditionalInfoRequestVoucherBody>()
                 voucherList.forEach{
                    vouchersList.add(AdditionalInfoRequestVoucherBody(it.voucherCode,it.offerId))
                 }
                 val payload = PromoAdditionalInfoRequestPayload(vouchersList,impl.resId.toString(), promoRequest)
                impl.promoService.postAdditionalInfo(payload)
            }

            // Emits exactly one value per collection, which is null when the response carries no
            // data or no vouchers.
            it.emit(requestResponse.data?.vouchers)
    }
}

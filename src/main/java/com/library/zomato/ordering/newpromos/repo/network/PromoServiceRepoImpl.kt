/*
 * Sends promo requests using the payment method and restaurant details fixed at construction.
 * fetchPromoPaymentInfo posts those details as a form together with one promo code and unwraps the
 * result. fetchAdditionalPromoInfo hands its voucher list to a separate flow body, which reads
 * payment details from PromoCartSession rather than from these fields.
 */
package com.library.zomato.ordering.newpromos.repo.network

import app.promo.api.PromoApi
import app.promo.api.PromoMarker
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.zomato.commons.network.Resource
import okhttp3.FormBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.library.zomato.ordering.newpromos.repo.model.Voucher

class PromoServiceRepoImpl constructor(
    val promoService: PromoApi,
    val paymentMethodId: String?,
    val paymentMethodType: String?,
    val paymentMethodTypeForPromo: String?,
    val serviceType: String? = null,
    val resId: Int? = null
) : PromoMarker {
    /**
     * Null fields are sent as empty strings rather than left out, so the form always carries all
     * six keys; for example, resId 42 is sent as "42" and a null resId as "".
     */
    suspend fun fetchPromoPaymentInfo(promoCode: String): PromoPaymentInfoResponse? {
        val api = safeApiCall {
            promoService.fetchPaymentInfo(
                FormBody.Builder()
                    .add("promo_name", promoCode)
                    .add("payment_method_id", paymentMethodId.orEmpty())
                    .add("payment_method_type", paymentMethodType.orEmpty())
                    .add("payment_method_type_for_promo", paymentMethodTypeForPromo.orEmpty())
                    .add("res_id", resId?.toString().orEmpty())
                    .add("service_type", serviceType.orEmpty())
                    .build()
            )
        }
        // Any status other than SUCCESS gives null, and so does a success whose data is null, so
        // the caller sees both cases the same way.
        return (if (api.status == Resource.Status.SUCCESS) api.data else null)
    }

    /**
     * The details of the vouchers, fetched in one call; emits null when the call fails.
     */
    fun fetchAdditionalPromoInfo(voucherList: List<Voucher>): Flow<List<Voucher>?> =
        flow(PromoServiceRepoImplFetchAdditionalPromoInfoClosure2(this, voucherList))
}

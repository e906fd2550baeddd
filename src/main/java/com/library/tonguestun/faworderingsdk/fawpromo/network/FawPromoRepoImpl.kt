/*
 * Fetches promo codes off the main thread. It parses the stored JSON string into a request body,
 * sends it through the promo service, and turns either the reply or any thrown exception into a
 * Resource.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.network

import app.network.ResponseParser
import app.payments.base.ErrorResponseProcessor as BaseErrorProcessor
import app.ordering.sdk.core.promo.repository.PromoRepository as FawPromoRepo
import app.ordering.sdk.faw.promo.network.FawPromoService
import app.ordering.sdk.core.promo.repository.model.PromoResponse as FawPromoCodes
import com.library.tonguestun.faworderingsdk.basecomponent.baserepo.NetworkResponseProcessor
import com.library.tonguestun.faworderingsdk.fawpromo.network.model.FwPromoRequestBody
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FawPromoRepoImpl(private val service: FawPromoService, private val postParams: String) : FawPromoRepo {
    override suspend fun getPromoCodes(): Resource<FawPromoCodes>? =
        withContext(Dispatchers.IO) {
            try {
                // postParams is parsed again on every call, so malformed JSON fails here, before
                // any request is sent.
                val map = ResponseParser.fromJson<FwPromoRequestBody>(postParams, FwPromoRequestBody::class.java)

                val serviceData =
                    service.fetchPromoCodes(map)

                NetworkResponseProcessor<FawPromoCodes>().processNetworkResponse(serviceData)
            } catch (E: Exception) {
                // Any Exception from parsing, fetching or response processing ends up here, so
                // callers get the error processor's result rather than a throw.
                BaseErrorProcessor<FawPromoCodes>().processError(E)
            }
        }
}

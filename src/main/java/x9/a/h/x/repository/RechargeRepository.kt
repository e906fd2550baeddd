/*
 * Holds the payment API and two result streams. The network callbacks write the mutable LiveData,
 * and the view model reads the read-only views. rechargeResult tracks starting a recharge order
 * and completeResult tracks completing it.
 */
package x9.a.h.x.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payment.api.PaymentApi
import x9.a.h.x.model.RechargeStatusResponse
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject

class RechargeRepository(val service: PaymentApi) {

    val rechargeResult = MutableLiveData<Resource<RechargeStatusResponse>?>()
    val rechargeResultLive: LiveData<Resource<RechargeStatusResponse>?> = rechargeResult

    val completeResult = MutableLiveData<Resource<GSONGenericResponseObject?>?>()
    val completeResultLive: LiveData<Resource<GSONGenericResponseObject?>?> = completeResult
}

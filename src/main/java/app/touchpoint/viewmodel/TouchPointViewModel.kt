/*
 * Holds touchpoint results for observers: TouchPointCallback writes into the internal mutable
 * LiveData, while outside code reads it through the read-only touchPointLiveData view.
 */
package app.touchpoint.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payment.api.PaymentApi
import payments.zomato.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData

class TouchPointViewModel(val service: PaymentApi) {

    internal val touchPointMutable = MutableLiveData<Resource<TouchPointData>>()

    val touchPointLiveData: LiveData<Resource<TouchPointData>> = touchPointMutable
}

/*
 * Observer that turns the shared loading flag off whenever a payment failure is emitted; the
 * failure data itself, even null, is ignored.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData

internal class PaymentFailureObserver(private val mediatorLiveData: MediatorLiveData<Boolean>) :
    Observer<PaymentFailureData> {
    override fun onChanged(paymentFailureData: PaymentFailureData?) {
        mediatorLiveData.postValue(false)
    }
}

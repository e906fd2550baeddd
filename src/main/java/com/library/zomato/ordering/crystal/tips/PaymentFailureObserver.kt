package com.library.zomato.ordering.crystal.tips

import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

// Clears the observed value whenever a payment failure is reported.
class PaymentFailureObserver<in T>(val liveData: MediatorLiveData<Any?>) : Observer<PaymentFailureData> {
    /**
     * The failure data is ignored, so every report resets the value to null, whatever failure it
     * carries.
     */
    override fun onChanged(data: PaymentFailureData?) {
        liveData.postValue(null)
    }
}

/*
 * Observer that turns the shared loading flag off when a payment status arrives, whatever that
 * status is.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import app.common.ui.PaymentStatusData

internal class PaymentResultObserver(private val mediatorLiveData: MediatorLiveData<Boolean>) :
    Observer<PaymentStatusData> {
    override fun onChanged(paymentStatusData: PaymentStatusData?) {
        mediatorLiveData.postValue(false)
    }
}

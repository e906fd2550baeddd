/*
 * Observer for the retry signal: it shows loading, then waits for the payment result off the main
 * thread before placing the order again.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

internal class PaymentMethodChangeObserver(
    private val mediatorLiveData: MediatorLiveData<Boolean>,
    private val viewModel: ValdeLixVMImpl
) : Observer<Void> {
    override fun onChanged(t: Void?) {
        mediatorLiveData.postValue(true)
        // The handler means a crash in either step is logged and finishes the screen.
        viewModel.launch(Dispatchers.IO + CrashLoggingExceptionHandler(viewModel)) {
            viewModel.paymentHelper.awaitPaymentResult()
            viewModel.handlePlaceOrderAction()
        }
    }
}

package com.application.zomato.lorneVioV2.cartPage.domain

import androidx.lifecycle.MediatorLiveData as r
import com.zomato.ui.lib.data.text.ZTextData
import androidx.lifecycle.Observer as u

internal class CartLoadingResetObserver<T>(
  private val progressLiveData: r<ZTextData?>,
  private val viewModel: LorneVioV2CartViewModelImpl,
) : u<T> {
  override fun onChanged(it: T) {
    // Clears the in-progress flag so another order can be placed, then posts null to signal
    // loading is done.
    viewModel.isPlaceOrderInProgress = false
    progressLiveData.postValue(null)
  }
}

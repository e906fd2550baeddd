/*
 * On any emission, whatever its value, clears the view model's place-order flag and posts null to
 * the progress LiveData; postValue allows this from any thread.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import androidx.lifecycle.MediatorLiveData
import com.zomato.ui.lib.data.text.ZTextData
import androidx.lifecycle.Observer

internal class CartLoadingResetObserver<T>(
  private val progressLiveData: MediatorLiveData<ZTextData?>,
  private val viewModel: LorneVioV2CartViewModelImpl,
) : Observer<T> {
  override fun onChanged(it: T) {
    viewModel.isPlaceOrderInProgress = false
    progressLiveData.postValue(null)
  }
}

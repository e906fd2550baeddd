/*
 * Ignores the emitted Boolean and calls onEventReceived on the view model, if present.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

class CrystalFragmentV2ObserveLiveDataClosure20(
  private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {

  override fun invoke(bool: Boolean) {
    fragment.viewModel?.onEventReceived()
  }
}

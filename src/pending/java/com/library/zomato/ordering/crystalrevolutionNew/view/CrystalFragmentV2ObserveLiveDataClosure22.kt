package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.android.utils.ViewUtils

// Expands the sheet (state 3) or collapses it (state 4) to the view model's height, else half the screen.
class CrystalFragmentV2ObserveLiveDataClosure22(
  private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {

  override fun invoke(bool: Boolean) {
    if (bool) {
      fragment.setSheetHeight(3, ViewUtils.getDisplayHeight())
      return
    }
    // When addBookingResult is null, the collapsed height falls back to half the screen, so a
    // screenHeight of 2000 gives 1000.
    fragment.setSheetHeight(4, fragment.addBookingResult?.getCollapsedHeight() ?: (fragment.screenHeight * 0.5).toInt())
  }
}

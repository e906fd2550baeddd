package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.android.utils.ViewUtils

// Expands the sheet (state 3) or collapses it (state 4) to the view model's height, else half the screen.
class CrystalFragmentV2ObserveLiveDataClosure22(
  private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {

  override fun invoke(bool: Boolean) {
    if (bool) {
      fragment.animateBottomSheet(3, ViewUtils.getScreenHeight())
      return
    }
    // When addBookingResult is null, the collapsed height falls back to half the screen, so a
    // screenHeight of 2000 gives 1000.
    fragment.animateBottomSheet(4, fragment.addBookingResult?.getCollapsedHeight() ?: (ViewUtils.getScreenHeight() * 0.5).toInt())
  }
}

/*
 * Base bottom-sheet fragment with the rounded theme. onCreateDialog builds a material
 * BottomSheetDialog using the value from getTheme, so a subclass can change the style by
 * overriding getTheme.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.application.zomato.R

open class RoundedBottomSheetDialogFragment : BaseBottomSheetProviderFragment() {

  override fun getTheme(): Int {
    return R.style.BottomSheetRoundedTheme
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

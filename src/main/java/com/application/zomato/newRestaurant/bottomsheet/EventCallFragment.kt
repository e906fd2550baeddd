/*
 * Bottom-sheet fragment that hosts a RestaurantCallFragment. onCreateView makes an empty
 * FrameLayout and gives the child this fragment's arguments with hideStatusBar set. It places the
 * child there through the child fragment manager and registers ShowListener to adjust the sheet
 * when it appears.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.restaurant.RestaurantCallFragment
import app.ui.FragmentHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.application.zomato.R

class EventCallFragment : BaseBottomSheetProviderFragment() {

  override fun getTheme(): Int {
    return R.style.BottomSheetRoundedTheme
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = FrameLayout(inflater.context)
    rootView.id = com.zomato.restaurantkit.R.id.parent_frag_layout
    val arg = arguments
    // With no arguments, the flag is skipped and the child gets null arguments.
    arg?.putBoolean("hideStatusBar", true)
    var fragToInflate: Fragment = RestaurantCallFragment()
    fragToInflate.setArguments(arg)
    FragmentHelper.replaceFragment(fragToInflate, rootView.id, getChildFragmentManager(), "CALL_FRAGMENT_POPUP")
    dialog?.setOnShowListener(ShowListener)
    return rootView
  }
  override fun onDestroyView() {
    super.onDestroyView()
  }
}

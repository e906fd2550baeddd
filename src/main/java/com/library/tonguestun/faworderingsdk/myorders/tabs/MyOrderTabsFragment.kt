/*
 * Inflates the bound layout and gives the view pager an adapter with two localized titles. It then
 * links the tab strip to the pager, and the strip reads each tab's label from that adapter.
 */
package com.library.tonguestun.faworderingsdk.myorders.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.orderrating.ui.MyOrderTabsFragmentBinding
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import myorders.pager.MyOrdersPagerAdapter

/**
 * Order history in two tabs: active orders first, then all orders.
 */
class MyOrderTabsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val binding: MyOrderTabsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.my_order_tabs_fragment, container, false)
        val titles = listOf(
            ResourceHelper.getString(R.string.active_orders),
            ResourceHelper.getString(R.string.all_orders)
        )
        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        binding.viewPager.adapter = MyOrdersPagerAdapter(childFragmentManager, titles)
        binding.tabsLayout.setupWithViewPager(binding.viewPager)
        return binding.root
    }
}

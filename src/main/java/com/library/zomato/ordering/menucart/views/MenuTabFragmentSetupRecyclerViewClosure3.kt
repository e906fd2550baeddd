/*
 * Invoked with a RecyclerView, which it does not use. It stops the menu-rendered trace and ends
 * the page trace, both tagged with the cart state provider's resId, then scrolls the list to the
 * top.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import app.perf.TraceManager
import com.library.zomato.ordering.common.JumboPerfTrace

class MenuTabFragmentSetupRecyclerViewClosure3(val fragment: MenuTabFragment) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        TraceManager.stopTraceWithAttributes("MENU_RENDERED",
                hashMapOf("res_id" to (fragment.viewModel?.cartStateProvider?.resId?.toString() ?: "")))
        JumboPerfTrace.endPageTrace("MENU_RENDERED",
                JumboPerfTrace.PageName.MENU,
                JumboPerfTrace.BusinessType.O2,
                fragment.viewModel?.cartStateProvider?.resId?.toString())
        fragment.viewModel?.scrollToPosition(0)

    }
}

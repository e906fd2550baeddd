/*
 * Asks the host to show a sheet, giving it a lookup that maps requested page types to the matching
 * tab's view.
 */
package com.application.zomato.tabbed.fragment

import android.view.ViewGroup

class ViewInflatedRunnable(private val fragment: TabsFragment) : Runnable {
    override fun run() {
        fragment.hostCallbacks?.showSheet(
            fragment.activity,
            l = label@{ pageTypes ->
                val index = fragment.subtabs?.map { it.getPageType() }?.indexOfFirst {
                    pageTypes?.contains(it) == true
                }?.takeIf { it >= 0 }

                return@label index?.let {
                    (fragment.tabLayout?.getChildAt(0) as? ViewGroup?)?.getChildAt(it)
                }
            }
        )

    }
}

/*
 * Handles TabLayout changes for the scheduling fragment: selecting passes the tab and its position
 * to selectTab, unselecting greys its title and subtitle, and reselecting does nothing.
 */
package app.dialog

import android.widget.TextView
import app.utils.ResourceHelper
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment

class TabSelectionListener(
    private val fragment: OrderScheduleSelectorFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
        tab?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0 and is still passed on as null.
        val pos = tab?.position ?: 0
        fragment.selectTab(tab, pos)
    }
}

/*
 * Supplies the two tabs of the orders pager. Position 0 shows active orders and position 1 shows
 * all orders, each in a new MyOrderFragment. Titles and BannerData are taken from tabsTitles by
 * position.
 */
package myorders.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.image.animation.BannerData
import com.library.tonguestun.faworderingsdk.myorders.MyOrderFragment
import com.library.tonguestun.faworderingsdk.myorders.MyOrderType

/**
 * manager must be non-null or the !! throws. tabsTitles needs at least two entries because
 * getCount is fixed at 2.
 */
class MyOrdersPagerAdapter(manager: FragmentManager?,
                           private val tabsTitles : List<String>) : FragmentPagerAdapter(manager!!), BannerData.BannerFactory {

    override fun create(position: Int): BannerData = BannerData(position, tabsTitles[position])

    override fun getItem(position: Int): Fragment {
        // Every position other than 0 falls back to ALL_ORDERS.
        val type = if(position == 0) MyOrderType.ACTIVE_ORDERS else MyOrderType.ALL_ORDERS
        return MyOrderFragment.newInstance(type)
    }

    override fun getPageTitle(position: Int): CharSequence = tabsTitles[position]

    override fun getCount(): Int = 2

}

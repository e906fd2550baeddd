/*
 * Serves one MenuTabFragment per menu tab to a view pager and uses each tab's name as the page
 * title and banner label. FragmentPagerAdapter calls getItem only when the manager does not
 * already hold that page.
 */
package app.menucart.provider

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.image.animation.BannerData
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import androidx.fragment.app.FragmentPagerAdapter

class MenuTabPagerAdapter(fragmentManager: FragmentManager,
    @JvmField val resId: Int,
    @JvmField val menuTabList: List<ZMenuTab>,
    @JvmField val isFromCart: Boolean) : FragmentPagerAdapter(fragmentManager), BannerData.BannerFactory {
    override fun getCount(): Int {
        return menuTabList.size
    }

    override fun getItem(position: Int): Fragment {
        // The fragment receives its InitModel serialized in its arguments under "INIT_MODEL". A
        // position outside menuTabList throws on the list lookup.
        val model = MenuTabFragment.InitModel(resId, menuTabList[position].id, isFromCart)
        val fragment = MenuTabFragment()
        val args = Bundle()
        args.putSerializable("INIT_MODEL", model)
        fragment.arguments = args
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return menuTabList[position].name
    }

    override fun create(position: Int): BannerData {
        return BannerData(position, menuTabList[position].name)
    }
}

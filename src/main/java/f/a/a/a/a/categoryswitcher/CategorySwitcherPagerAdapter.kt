/*
 * Fragment pager adapter with one CategorySwitcherMenuTabFragment page for each menu tab. Each
 * page gets that tab's id plus the shared switcher init model. The adapter also acts as a banner
 * factory that names each banner after its tab. Created fragments are kept by position in
 * fragments.
 */
package f.a.a.a.a.categoryswitcher

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuTabFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.data.config.LayoutConfigData
import app.image.animation.BannerData
import androidx.fragment.app.FragmentPagerAdapter

class CategorySwitcherPagerAdapter(
        fragmentManager: FragmentManager,
        val menuTabList: List<ZMenuTab>,
        val categorySwitcherMenuFragmentInitModel: CategorySwitcherMenuFragmentInitModel
    ) : FragmentPagerAdapter(fragmentManager), BannerData.BannerFactory {

    /**
     * type is used as an index into menuTabList, so it must be in 0 until the tab count.
     */
    override fun create(type: Int): BannerData {
        val name: String = menuTabList[type].name
        return BannerData(type, name)
    }

    val fragments = ArrayList<CategorySwitcherMenuTabFragment?>(menuTabList.size)

    override fun getCount() = menuTabList.size

    override fun getItem(position: Int): Fragment {

        val padding = MenuTabFragment.InitModel(
            0, menuTabList[position].id, true, true, LayoutConfigData(
                paddingTop = R.dimen.sushi_spacing_extra,
                paddingBottom = R.dimen.size_48
            ), false
        )
        val fragment = CategorySwitcherMenuTabFragment()
        val bundle = Bundle()
        // The fragment gets two arguments: the tab model under "INIT_MODEL" and the shared
        // switcher model under the fragment's own key.
        bundle.putSerializable("INIT_MODEL", padding)
        bundle.putSerializable(CategorySwitcherMenuTabFragment.initModelKey, categorySwitcherMenuFragmentInitModel)

        fragment.arguments = bundle
        fragments[position] = fragment
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return menuTabList[position].name
    }

    /**
     * Adds one null slot per tab, because the list starts at size zero despite its capacity and
     * the indexed set in getItem would throw without these slots. This block runs after fragments
     * is set because it is declared later.
     */
    init {
        for (i in 0 until menuTabList.size) {
            fragments.add(null)
        }
    }
}

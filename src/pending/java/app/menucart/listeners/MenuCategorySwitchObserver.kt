/*
 * Pushes a new category switcher init model from a LiveData into the menu fragment's category
 * switcher, its presenter and each tab fragment. It then slides the host's background container
 * back to x=0 over 300 ms. Nothing happens unless the activity is a CategorySwitcherHost with a
 * container and the fragment has a switcher.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import app.menucart.categoryswitcher.CategorySwitcherHost
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuTabRvInteractionImpl
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuCategorySwitchObserver<T>(val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val initModel = o as CategorySwitcherMenuFragmentInitModel
        val categorySwitcher = fragment.categorySwitcher
        val bgContainer = (fragment.activity as? CategorySwitcherHost)?.getCategorySwitcherContainer()
        if (bgContainer != null && categorySwitcher != null) {
            categorySwitcher.initModel = initModel
            categorySwitcher.presenter?.updateInitModel(initModel)
            // Null tab fragments, and interaction objects of other types, are skipped.
            for (tabFragment in categorySwitcher.pagerAdapter?.tabFragments ?: emptyList()) {
                tabFragment?.categoryTabViewModel?.onInitModelUpdated()
                (tabFragment?.rvInteractionImpl as? CategorySwitcherMenuTabRvInteractionImpl)?.setInitModel(initModel)
            }
            bgContainer.animate().translationX(0f).setDuration(300L).start()
        }
    }
}

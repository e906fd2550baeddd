package f.a.a.a.a.categoryswitcher

import app.dine.checkout.cart.model.CartUpdate
import menucart.customisation.MenuViewModel
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuHeaderUIData
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherUIData
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.channels.BroadcastChannel as e

/**
 * Category switcher presenter contract, on top of MenuViewModel.
 */
interface CategorySwitcherPresenter : MenuViewModel {

    fun observeFilters(): e<List<CartUpdate>?>
    fun onSwitcherClicked()
    fun hideLoading()
    fun onCloseClicked()
    fun observeHeaderData(): e<CategorySwitcherMenuHeaderUIData?>
    override fun refresh()
    /**
     * Unlike the other observers, this may return null itself, so check before collecting.
     */
    fun observeItems(): e<List<UniversalRvData?>?>?
    fun observeSwitcherData(): e<CategorySwitcherUIData?>
    /**
     * The init model may be null.
     */
    fun initialize(initModel: CategorySwitcherMenuFragmentInitModel?)
    fun openMenuPage(navigation: OpenCategorySwitcherMenuPage?)
}

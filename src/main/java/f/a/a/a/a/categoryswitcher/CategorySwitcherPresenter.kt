/*
 * View-model contract for the category switcher. The UI reads rows, the header, the switcher state
 * and row updates from four channels. It calls back on open, toggle, category selection, data
 * change and refresh.
 */
package f.a.a.a.a.categoryswitcher

import app.dine.checkout.cart.model.CartUpdate
import menucart.customisation.MenuViewModel
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuHeaderUIData
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherUIData
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.channels.Channel

interface CategorySwitcherPresenter : MenuViewModel {

    /**
     * Carries lists of CartUpdate, the type that switchSelectionOfRvList produces.
     */
    val payloadFlow: Channel<List<CartUpdate>>
    fun trackSwitcherOpened()
    fun onLoadingFinished()
    fun toggleSwitcher()
    val headerFlow: Channel<CategorySwitcherMenuHeaderUIData>
    override fun refresh()
    val rvDataFlow: Channel<List<UniversalRvData>>
    val switcherFlow: Channel<CategorySwitcherUIData>
    fun setInitModel(initModel: CategorySwitcherMenuFragmentInitModel)
    /**
     * Takes a switcher row's click action data, which carries the chosen category id.
     */
    fun onCategorySelected(actionData: OpenCategorySwitcherMenuPage)
    /** Closes an open switcher; never opens one. */
    fun onDataChanged()
    fun onMenuRefresh()
}

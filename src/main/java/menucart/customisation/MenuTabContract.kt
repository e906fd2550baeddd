/*
 * Extends the basic tab contract with the screen's full set of observable events and actions.
 * These cover toasts, checkout state, cart updates, collapsible sections, search, recommendations
 * and tracking.
 */
package menucart.customisation

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.cart.tracking.AnalyticsEvents
import app.menu.herorail.MenuExpandableHeaderViewHolder.MenuExpandableHeaderCommunicator
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Combines MenuViewModel, MenuTabBaseContract and the expandable-header callbacks, so any
 * implementation has to provide all three sets of members.
 */
interface MenuTabContract: MenuViewModel, MenuTabBaseContract, MenuExpandableHeaderCommunicator {
    fun getUniversalItemsEvent(): LiveData<ArrayList<UniversalRvData>>
    fun trackEvent(eventName: String)
    /**
     * Each emission is wrapped in a ConsumableEvent and carries a pair of an Int and a Boolean.
     */
    fun getCheckoutStateEvent(): LiveData<ConsumableEvent<Pair<Int, Boolean>>>
    fun getToastEvent(): LiveData<ConsumableEvent<String>>

    fun getCollapsibleEvent(): LiveData<ConsumableEvent<MenuCollapsibleItemData>>
    /**
     * Each emission is a pair of two UniversalRvData values.
     */
    fun getCartUpdateEvent(): LiveData<Pair<UniversalRvData, UniversalRvData>>
    fun onCategoryClicked(categoryId: String)
    fun onSelectionChanged(id: String, position: Int)
    /**
     * Each emission pairs an Int with a list of rows for one section.
     */
    fun getSectionItemsEvent(): LiveData<Pair<Int, List<UniversalRvData>>>
    /**
     * Takes the new section rows together with the collapsible data they belong to.
     */
    fun updateCollapsibleSection(items: List<UniversalRvData>, data: MenuCollapsibleItemData)

    override fun showProgress()
    fun hideProgress2()
    fun showFabMenu(data: MenuFab.FabListData, id:String)
    fun getRecommendedScrollEvent(): androidx.lifecycle.MutableLiveData<ConsumableEvent<RecommendedItemScrollData>>

    fun updateCollapsibleItem(data: MenuCollapsibleItemData)
    fun getMenuTracker(): AnalyticsEvents?
    fun getMenuViewModel(): MenuViewModel
    fun onSearchQuery(query: String)
    fun onSearchDismissed()
    fun scrollToInitialMenu()
    fun resetRecommendations()
}

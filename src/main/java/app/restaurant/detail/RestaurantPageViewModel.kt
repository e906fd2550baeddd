package app.restaurant.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.restaurant.api.RestaurantApiService
import app.restaurant.merchantpost.ApiServiceHolder
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayDataType
import com.application.zomato.newRestaurant.viewmodel.RestaurantKnowMoreFragmentViewModelFetchDataClosure
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import restaurant.knowmore.RestaurantKnowMoreDisplayData
import restaurant.knowmore.RestaurantKnowMoreListItemUpdateData
import restaurant.knowmore.RestaurantKnowMoreListItemsAddData
import restaurant.knowmore.RestaurantKnowMoreListItemsRemoveData

/**
 * The restaurant's know-more page (RestaurantKnowMoreFragment): the repository is built at
 * construction, one per view model; items is the page's whole list, collapsed accordions' children
 * included, while the page shows what state hands it.
 */
class RestaurantPageViewModel : ViewModel() {
    val repository = ApiServiceHolder(RetrofitHelper.createService(RestaurantApiService::class.java))
    val items: MutableList<UniversalRvData> = ArrayList()
    /**
     * Only this view model and its fetch post values; the page reads them as the LiveData state.
     */
    internal val mutableState = MutableLiveData<RestaurantKnowMoreDisplayData>()
    val state: LiveData<RestaurantKnowMoreDisplayData>
        get() = mutableState

    /** Shows the loader and loads the page of the restaurant [resId] off the main thread. */
    fun fetchData(resId: String) {
        mutableState.value = RestaurantKnowMoreDisplayData(RestaurantKnowMoreDisplayDataType.SHOW_LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            RestaurantKnowMoreFragmentViewModelFetchDataClosure(this@RestaurantPageViewModel, resId).invoke(this)
        }
    }

    /** A tapped action is handed back to the page, which runs it. */
    fun handleActionItemData(data: ActionItemData) {
        mutableState.value = RestaurantKnowMoreDisplayData(RestaurantKnowMoreDisplayDataType.HANDLE_CLICK_ACTION, data)
    }

    /**
     * Expands or collapses the accordion shown at [position]: its children (the childCount items
     * that follow it in the whole list) are inserted after it or removed, and the accordion is
     * redrawn in its new state.
     */
    fun onAccordionItemToggled(position: Int, data: AccordionType2Data) {
        val index = items.indexOf(data)
        data.isExpanded = !data.isExpanded
        mutableState.value = RestaurantKnowMoreDisplayData(
            RestaurantKnowMoreDisplayDataType.UPDATE_LIST_ITEM,
            RestaurantKnowMoreListItemUpdateData(position, data)
        )
        if (index < 0 || data.childCount <= 0) return
        val children = items.subList(index + 1, minOf(items.size, index + 1 + data.childCount)).toList()
        mutableState.value = if (data.isExpanded) {
            RestaurantKnowMoreDisplayData(
                RestaurantKnowMoreDisplayDataType.INSERT_LIST_ITEMS,
                RestaurantKnowMoreListItemsAddData(position + 1, children)
            )
        } else {
            RestaurantKnowMoreDisplayData(
                RestaurantKnowMoreDisplayDataType.REMOVE_LIST_ITEMS,
                RestaurantKnowMoreListItemsRemoveData(position + 1, children.size)
            )
        }
    }
}

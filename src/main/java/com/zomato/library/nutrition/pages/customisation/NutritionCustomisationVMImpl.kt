/*
 * Backs a customisation sheet for a nutrition menu item. It tracks the selected leaf variant and a
 * stepper quantity that is capped by a maximum from the repository. Quantity, price text,
 * add-button state and toasts are published through LiveData. Work runs on viewModelScope plus
 * Dispatchers.Default, so every update goes through postValue. refreshUi is the only place that
 * posts quantity and price, and it recomputes both from selectedLeafItem and quantity.
 */
package com.zomato.library.nutrition.pages.customisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.common.ordering.nutrition.cart.helpers.ListUtils
import app.utils.ResourceHelper
import app.nutrition.customisation.CustomisationRepository
import app.nutrition.customisation.CustomisationViewModel
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class NutritionCustomisationVMImpl(
    private val sheetData: NutritionCustomisationSheetData,
    private val curator: CustomisationRepository
) : ViewModel(), CustomisationViewModel, CoroutineScope {
    override fun onMaxCountReached(){}

    private var selectedLeafItem: NutritionMenuItem? = null
    /**
     * Stays unlimited until fetchUpdatedQuantity runs, so onAddClicked never blocks before a leaf
     * is resolved.
     */
    private var maxQuantity: Int = Int.MAX_VALUE

    private val pageData = MutableLiveData<List<UniversalRvData>>()
    override fun getPageDataLD(): LiveData<List<UniversalRvData>> = pageData

    // Stepper INT VALUE
    private var quantity = 1
    override fun getStepperValue(): LiveData<Int> = quantityData
    private val quantityData = MutableLiveData<Int>()

    // for add to order
    override suspend fun isCartEmpty(): Boolean {
            // May be null, and the loop below treats a null map as containing every variant.
            val cartQuantityMap: LinkedHashMap<Int, Int>? =
                ListUtils.getVariantQuantityMap(
                    NutritionCartManager,
                    sheetData.skuId
                )

            val listId = HashSet<Int>()
            collectVariantIds(listId, sheetData.originalMenuItem)
            // Becomes false only when the map exists and lacks some variant id. For example, ids
            // {1, 2} with map keys {1} gives false, so this returns true. A null map returns
            // false.
            var isCartPresent = true

            listId.forEach {
                if (cartQuantityMap !== null && !cartQuantityMap.containsKey(it)) {
                    isCartPresent = false
                }
            }

        return isCartPresent.not()
    }

    // Collects the variant ids of all leaf items below the given item
    fun collectVariantIds(set: HashSet<Int>, menuItem: NutritionMenuItem) {
        // A node without propertiesData is a leaf, and a leaf without a variantId adds nothing.
        // The HashSet collapses duplicate ids.
        if (menuItem.propertiesData == null) {
            menuItem.variantId?.let { set.add(it) }
        } else {
            menuItem.propertiesData?.items?.forEach { collectVariantIds(set, it) }
        }
    }


    // Error Message
    private val errorMessage = SingleLiveEvent<String?>()
    override fun getToastMessage(): LiveData<String?> = errorMessage

    // CoroutineContext
    override val coroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    override fun refreshCustomisation() {



        // updateSelectedLeafNode posts stepper and price state before the new item list is posted.
        launch {
            val updatedItems = curator.buildCustomisationItems(sheetData)
            updateSelectedLeafNode(sheetData.copyMenuItem)
            pageData.postValue(updatedItems)
        }
    }

    override fun onItemSelected(item: SingleSelectMenuItem) {
        val menuItem = item.extraData as? NutritionMenuItem ?: return
        menuItem.selected = 1
        // Each new selection restarts at 1, because its cap comes from a fresh
        // fetchUpdatedQuantity.
        quantity = 1
        launch {
            updateSelectedLeafNode(menuItem)
        }
    }


    override fun onItemUnselected(item: SingleSelectMenuItem) {
        val menuItem = item.extraData as? NutritionMenuItem ?: return
        // Neither selectedLeafItem nor the UI changes here, and the next selection or refresh
        // resolves the leaf again.
        menuItem.selected = 0
    }


    private suspend fun updateSelectedLeafNode(itemData: NutritionMenuItem) {

        // With no selected leaf found, the previous selectedLeafItem and maxQuantity are kept and
        // only the UI is re-posted.
        val leafItem = ListUtils.findSelectedLeaf(itemData) ?: run {
                refreshUi()
                return
            }
        selectedLeafItem = leafItem

        maxQuantity = curator.fetchUpdatedQuantity(sheetData.skuId, leafItem)

        refreshUi()
    }

    override fun onRemoveClicked() {
        // Quantity never goes below 1.
        if (quantity == 1) return
        --quantity
        refreshUi()
    }

    private fun refreshUi() {
        quantityData.postValue(quantity)

        // send updated price
        val totalMrp = selectedLeafItem?.mrp?.let { it * quantity }
        val totalCost = selectedLeafItem?.cost?.let { it * quantity }
        priceText.postValue(
            ListUtils.formatCostText(
                totalMrp,
                totalCost,
                sheetData.metadata,
                true,
                null
            )
        )

        // send updated selection availability
        selectionAvailable.postValue(selectedLeafItem != null)
    }

    override fun onAddClicked() {
        // With maxQuantity 2 and quantity 2, the check 3 > 2 shows the toast and leaves quantity
        // unchanged.
        if (quantity + 1 > maxQuantity) {
            errorMessage.postValue(ResourceHelper.getString(R.string.max_quantity_already_added_error))
            return
        }
        ++quantity
        refreshUi()
    }

    private val priceText = MutableLiveData<CharSequence?>()
    override fun getButtonText(): LiveData<CharSequence?> = priceText

    private val selectionAvailable = MutableLiveData<Boolean>()
    override fun isAddToOrderEnabled(): LiveData<Boolean> = selectionAvailable



    /**
     * Returns the sheet's stepper value, not a count read from the cart.
     */
    override fun getCartQuantity(): Int = quantity

}

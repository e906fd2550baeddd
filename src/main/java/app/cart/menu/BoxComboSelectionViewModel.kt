/*
 * Drives a box-combo sheet where dishes are added one unit at a time to the item held in
 * selectedItemLD. selectItem refuses the add and posts ERROR to the progress state once any group
 * has reached its max. Otherwise it bumps the child's quantity, applies the superclass defaults to
 * that child, and refreshes validity and the summary text. getItemTotal sums the selected children
 * and never goes below the display price. A group that passes validation also sends an
 * all-items-selected analytics event. Title and subtitle are held here and serve as the item's
 * name and description.
 */
package app.cart.menu

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.lib.data.text.TextData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.json.JSONArray
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.utils.ResourceHelper

class BoxComboSelectionViewModel(
    resId: Int,
    val repo: ProCartProvider,
    customizationHelperData: CustomizationHelperData
) : CustomizationViewModel(resId, repo, customizationType = CustomizationType.Menu, customizationHelperData = customizationHelperData) {
    /**
     * Empty when box details or the title is missing; setItemName overwrites it.
     */
    var title = customizationHelperData.boxDetails?.title?.text ?: ""
    var subtitle = customizationHelperData.boxDetails?.subTitle?.text ?: ""
    var selectionSummary = MutableLiveData<String>()
    /**
     * Set by showSelectionError just before the progress state becomes ERROR.
     */
    var errorText: TextData? = null
    // The box sheet's progress, which it observes to swap the price summary and the button
    val progressState: LiveData<CustomisationsProgressState>
        get() = progressStateLD

    init {
        progressStateLD.postValue(CustomisationsProgressState.PROGRESS)
        // The selected item may be unset here, so the count stays 0 and the add-minimum text is
        // shown.
        updateSelectionSummary()
    }

    override fun getSelectedPrice(selectedItem: ZMenuItem) = selectedItem.price

    override fun getItemTotal(selectedItem: ZMenuItem): Double {
        var price = 0.0
        for (group in selectedItem.groups) {
            for (child in group.items) {
                if (child.isSelected) {
                    price += child.price * child.quantity
                }
            }
        }

        // The combo never costs less than its display price
        price = if (price > selectedItem.displayItemPrice) price else selectedItem.displayItemPrice
        // Example: children 2×120 and 1×80 sum to 320; a display price of 350 wins, and a quantity
        // of 2 gives 700. The !! throws if quantityLD holds no value.
        return quantityLD.value!! * price
    }

    /**
     * Left empty so the combo itself gets no defaults; selectItem applies the superclass defaults
     * to each added child instead.
     */
    override fun autoSelectDefaults(selectedItem: ZMenuItem) {}

    fun selectItem(id: String, index: Int) {
        val child = findChildItemById(id)!!
        // No more items can be added once any group has reached its maximum
        val isLimitReached = selectedItemLD.value?.groups?.any { group -> CartUtils.helper.countSelectedQuantity(group) >= group.max } ?: false
        // The check runs before the add, so one full group blocks every dish, including dishes in
        // other groups.
        if (isLimitReached) {
            showSelectionError(false)
            return
        }
        trackItemSelection(1, child, index)
        child.isSelected = true
        // Repeated taps on the same dish stack its quantity.
        child.quantity = child.quantity + 1
        super.autoSelectDefaults(child)
        updateValidity()
        updateSelectionSummary()
    }

    fun findChildItemById(id: String): ZMenuItem? {
        // Only the first group is searched, and get(0) throws when no child has this id, so
        // callers must pass an id from that group.
        return selectedItemLD.value?.groups?.getOrNull(0)?.items?.filter { it.id == id }?.get(0)
    }

    fun getMinSelection(): Int {
        // Zero when there is no item or no group.
        return selectedItemLD.value?.groups?.getOrNull(0) ?.min ?: 0
    }

    fun showSelectionError(isRestrictedPerItem: Boolean) {
        // True selects the per-item text and false the overall-limit text; either is null when
        // boxDetails is missing.
        errorText = if (isRestrictedPerItem) {
            customizationHelperData.boxDetails?.maxSelectedPerItemErrorText
        } else {
            customizationHelperData.boxDetails?.maxSelectedErrorText
        }
        setProgressState(CustomisationsProgressState.ERROR)
    }

    fun updateSelectionSummary() {
        var count = 0
        val selectedItem = selectedItemLD.value
        if (selectedItem != null) {
            for (group in selectedItem.groups) {
                count += CartUtils.helper.countSelectedQuantity(group)
            }
        }
        if (count > 0) {
            // Example: 2 units selected with a minimum of 4 formats the text with 2 and 4.
            selectionSummary.value = ResourceHelper.getStringWithArgs(R.string.x_items_selected, count, getMinSelection())
        } else {
            selectionSummary.value = ResourceHelper.getStringWithArg(R.string.add_min_items, getMinSelection())
        }
    }

    fun trackItemSelection(type: Int, item: ZMenuItem, pos: Int) {
        val builder = AnalyticsEvent.builder()
        builder.variable1 = resId.toString()
        builder.variable2 = customizationHelperData.itemId
        builder.variable3 = item.id
        builder.variable4 = pos.toString()
        builder.variable5 = item.minPrice.toString()
        // Null when the dish has no rating.
        builder.variable6 = item.getzMenuDishRating()?.let { it.value.toString() }
        // A type of 1 means the dish was added
        builder.eventName = if (type == 1) "O2BoxComboDishAdded" else "O2BoxComboDishRemoved"
        AnalyticsTracker.track(builder.build(), "")
    }

    override fun isGroupValid(group: ZMenuGroup): Boolean {
        val count = CartUtils.helper.countSelectedQuantity(group)
        // Example: with min 3 and max 5, 4 units are valid and 6 are not.
        val isValid = count <= group.max && count >= group.min
        if (isValid) {
            val selectedItem = selectedItemLD.value!!
            val selectedItems = mutableListOf<String>()
            for (child in group.items) {
                if (child.isSelected) {
                    // Each unit adds the id once, so a dish with quantity 2 appears twice in the
                    // JSON array.
                    for (i in 0 until child.quantity) {
                        selectedItems.add(child.id)
                    }
                }
            }
            // The reported total is the effective price worked out from the item's total price.
            val itemTotal = CartMessageHelper.getEffectivePrice(selectedItem, selectedItem.totalPrice)
            val builder = AnalyticsEvent.builder()
            builder.variable1 = resId.toString()
            builder.variable2 = customizationHelperData.itemId
            builder.variable3 = JSONArray(selectedItems).toString()
            builder.variable4 = itemTotal.toString()
            builder.eventName = "O2BoxComboAllItemsSelected"
            AnalyticsTracker.track(builder.build(), "")
        }

        return isValid
    }

    /**
     * Name and description writes go to title and subtitle, so a later set replaces the
     * box-details text.
     */
    override fun setItemName(s: String) {
        title = s
    }

    override fun getItemName(): String = title

    override fun setItemDesc(s: String) {
        subtitle = s
    }

    override fun getItemDesc(): String = subtitle
}

/*
 * Drives a combo customisation screen in which each group of the combo item is a tab whose chosen
 * item is held at the same index in initData.cartSlots. Each emission of
 * initData.selectedPositionLD recomputes the current tab (the first empty slot, else the tab
 * already shown), the header text and whether the summary bottom sheet shows; that tab in turn
 * rebuilds the tab row data. Taps either fill a slot, clear it when the same item is tapped again,
 * or raise a multi-select popup or a nested customisation event for the screen to handle. Once
 * every slot is filled, startCheckout copies the slot items into the combo item's groups, adds the
 * combo to the cart repo and fires submitEvent. The item list and checkout button both recompute
 * from bottomSheetVisible through CartSummaryObserver.
 */
package menucart.customisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.ConsumableEvent as Event
import app.analytics5.SingleLiveEvent
import app.cart.menu.CustomizationCartWrapper
import app.cart.menu.ProCartProvider
import app.cart.tracking.CartTracker
import app.menu.curation.CartMessageHelper
import app.menu.curation.MenuRvDataFactory
import app.utils.ResourceHelper
import app.utils.asSubText
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboDetails
import com.library.zomato.ordering.nitro.menu.customisation.data.ComboSelectionDetails
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ComboCustomisationViewModel(
    val initData: CustomizationCartWrapper?,
    val itemBuilder: MenuRvDataFactory?,
    val menuTracker: CartTracker?
) : ViewModel(), CheckoutActions, CustomisationActions {

    /**
     * Exposed as LiveData, but selectTab and startCheckout write it through a cast to
     * MutableLiveData. Each slot change shows the bottom sheet only when all slots are filled and
     * then moves to the first empty slot. When initData or its selectedPositionLD is null, no
     * source is added and only those writers change it.
     */
    val currentSelectedTabLD: LiveData<Int> =
        MediatorLiveData<Int>().apply {
            addSource(initData?.selectedPositionLD ?: return@apply) {
                setBottomSheetVisible(areAllItemsSelected())
                value = getCurrentTabIndex()
            }
        }

    /**
     * Listens to both slot changes and tab changes, so the text follows whichever one moved last.
     */
    val headerText =
        MediatorLiveData<String>().apply {
            addSource(initData?.selectedPositionLD ?: return@apply) {
                value = getBottomText()
            }
            addSource(currentSelectedTabLD) {
                value = getBottomText()
            }
        }

    /**
     * Rebuilt on every tab change and wrapped in an Event. getTabTitle reads its last value, so
     * titles are empty until a list has been built.
     */
    val tabList: LiveData<Event<List<UniversalRvData>>> =
        Transformations.map(currentSelectedTabLD) {
            Event(buildList<UniversalRvData> {
                // The tab getCurrentTabIndex would pick, which is used below to mark the next tab
                // waiting for a choice.
                val selected = getCurrentTabIndex()
                // Positions count only non-null groups, and each position is also used as the
                // cartSlots index and the tab index.
                initData?.item?.groups?.filterNotNull()?.forEachIndexed { position, group ->
                    val isDoneSelected = isGroupSelected(position)
                    val isActive = currentSelectedTabLD.value == position

                    val comboDetails = group.comboSelectionDetails
                    // A filled slot wins over being active, so the active tab whose slot is filled
                    // shows title.selected.
                    val title =
                        when {
                            isDoneSelected -> comboDetails.title.selected
                            isActive -> comboDetails.title.active
                            else -> comboDetails.title.default
                        }
                    val titleSubText =
                        if (isDoneSelected) {
                            // A filled tab shows the chosen item's name under its title.
                            initData?.cartSlots?.getOrNull(position)?.name.asSubText()
                        } else {
                            comboDetails.title.labelTxt
                        }
                    val checkIcon =
                        if (!isDoneSelected) "" else ResourceHelper.getString(R.string.icon_font_check)
                    val checkedColor = getComboDetails()?.groupNavigationDetails?.checkedColor
                    // Only tabs that are not active can be pending. Example: slots [A, null, null]
                    // with tab 0 shown gives selected 1, so tab 0 is false (active), tab 1 is true
                    // and tab 2 is false.
                    val isPendingSelection =
                        isActive.not() && (isDoneSelected || position == selected)
                    // Unlike the title, here active wins over selected.
                    val pendingSelectionDetails =
                        when {
                            isActive -> getComboDetails()?.groupNavigationDetails?.active
                            isDoneSelected -> getComboDetails()?.groupNavigationDetails?.selected
                            else -> getComboDetails()?.groupNavigationDetails?.default
                        }
                    val data =
                        EDVTabData(
                            position,
                            title,
                            titleSubText,
                            checkIcon,
                            checkedColor,
                            pendingSelectionDetails,
                            isPendingSelection,
                            isActive
                        )
                    add(data)
                }
            })
        }
    private val _itemCheckedEvent = MutableLiveData<EDVIndexedData<Pair<Int, Boolean>>>()
    override fun getItemCountData(): LiveData<EDVIndexedData<Pair<Int, Boolean>>> = _itemCheckedEvent
    private val errorEvents: MutableLiveData<Event<String>> = MutableLiveData()
    override fun getErrorEvents(): LiveData<Event<String>> = errorEvents
    private val _customisationEvent = MutableLiveData<Event<EDVIndexedData<CustomizationHelperData>>>()
    override fun getCustomisationEvents(): LiveData<Event<EDVIndexedData<CustomizationHelperData>>> =
        _customisationEvent
    private val _multiSelectPopupEvent = MutableLiveData<EDVIndexedData<Pair<String, PopupObject>>>()
    override fun getPopupEvents(): LiveData<EDVIndexedData<Pair<String, PopupObject>>> =
        _multiSelectPopupEvent
    override fun getCartHelper(): MenuRvDataFactory? = itemBuilder
    /**
     * Is the same LiveData as selectedPositionLD; removeItem writes the cleared group index into
     * it.
     */
    private val cartCount: LiveData<Int>? = initData?.selectedPositionLD
    override fun getCartCount(): LiveData<Int>? = cartCount
    /**
     * submitEvent and closeEvent are SingleLiveEvents that are written with null through casts, so
     * observers react to the emission itself.
     */
    val submitEvent: LiveData<Void> = SingleLiveEvent()
    val messageEvent: LiveData<Event<String>> = MutableLiveData()
    val closeEvent: LiveData<Void> = SingleLiveEvent()
    override fun getRepo(): ProCartProvider? = initData
    val bottomSheetVisible: LiveData<Event<Boolean>> = MutableLiveData()

    val itemsLiveData = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(bottomSheetVisible, CartSummaryObserver(0, this, this@ComboCustomisationViewModel))
    }

    private val checkoutButtonData = MediatorLiveData<MenuCheckoutButtonData>().apply {
        addSource(bottomSheetVisible, CartSummaryObserver(1, this, this@ComboCustomisationViewModel))
    }

    override fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData> {
        return checkoutButtonData
    }

    /**
     * Starts on the first tab before any slot change arrives. The search result is reported once
     * per ViewModel instance.
     */
    init {
        selectTab(0)
        menuTracker?.let { tracker ->
            initData?.let {
                tracker.trackSearchResult(
                    resId = it.resId,
                    card = it.item,
                    searchPhrase = it.initModel.sourceParams.asSubText(),
                    isPickup = it.isPickupFlow,
                )
            }
        }
    }

    /**
     * Example: with every slot filled it says review your order. With the shown tab filled and
     * another slot empty, it shows the onward text of the tab getCurrentTabIndex picks. Otherwise
     * it is empty.
     */
    private fun getBottomText() =
        when {
            areAllItemsSelected() -> ResourceHelper.getString(R.string.review_your_order)
            hasPendingTab() -> {
                val details = getSelectionDetails(getCurrentTabIndex())
                details?.onwardText.asSubText()
            }

            else -> ""
        }

    /**
     * An itemId not found in the group does nothing. An item without its own groups goes straight
     * into the slot with quantity 1. Otherwise a customisation event asks the screen to open
     * nested customisation, and the tap is tracked with the tab title.
     */
    fun handleItemAdd(
        itemId: String,
        groupIndex: Int
    ) {
        initData?.let { data ->
            data.findMenuItem(itemId, groupIndex)?.let { menuItem ->
                if (menuItem.groups.isNullOrEmpty()) {
                    data.modifyCustomisedItemInCart(menuItem, groupIndex, 1, null, data.customizationHelper)
                } else {
                    _customisationEvent.value =
                        Event(
                            EDVIndexedData(
                                groupIndex,
                                CustomizationHelperData(itemId)
                            )
                        )
                    menuTracker?.trackTabItemTap(
                        resId = data.resId,
                        parentItemId = data.customizationHelper.itemId,
                        menuItem = menuItem,
                        tabTitle = getTabTitle(groupIndex),
                        tabIndex = groupIndex,
                        isPickup = data.isPickupFlow
                    )
                }
            }
        }
    }

    override fun onTagSelected(
        itemId: String,
        groupPosition: Int
    ) {
        handleItemAdd(
            itemId = itemId,
            groupIndex = groupPosition
        )
    }

    fun getTabTitle(groupPosition: Int) =
        (tabList.value?.content?.getOrNull(
            groupPosition
        ) as? EDVTabData)?.title.asSubText()

    fun getSelectionDetails(groupIndex: Int): ComboSelectionDetails? =
        initData?.item?.groups?.getOrNull(groupIndex)?.comboSelectionDetails

    // The first group without a selection, else the tab already shown.
    fun getCurrentTabIndex(): Int {
        // indexOfFirst gives -1 when no slot is empty, and a null slot list also maps to -1. Both
        // fall back to the shown tab, or to 0 when none is shown.
        val emptySlotIndex = initData?.cartSlots?.indexOfFirst { it == null } ?: -1
        return if (emptySlotIndex > -1) emptySlotIndex else currentSelectedTabLD.value ?: 0
    }

    fun getGroupCount() = initData?.item?.groups?.size ?: 0

    override fun addItem(
        item: MenuItemData,
        groupIndex: Int
    ) {
        // Three cases: an empty slot adds the item, tapping the item already in the slot clears
        // it, and a different item only raises the multi-select popup when one is configured for
        // the group.
        val parentItem = initData?.cartSlots?.getOrNull(groupIndex)
        if (parentItem == null) {
            handleItemAdd(item.id, groupIndex)
        } else if (parentItem.getId() == item.id) {
            removeItem(item, groupIndex)
        } else {
            val itemId = item.id
            val isMultiSelect = getSelectionDetails(groupIndex)?.errorPopups?.multiSelect
            isMultiSelect?.let {
                _multiSelectPopupEvent.value = EDVIndexedData(
                    groupIndex,
                    itemId to it
                )
                // Cleared straight after emitting so a re-attached observer does not replay the
                // popup; observers therefore see a null value in between.
                _multiSelectPopupEvent.value = null
            }
        }
    }

    /**
     * Returns true when it handled the request. A visible sheet is hidden. Otherwise closeEvent
     * fires and true is returned when any slot is filled, while no filled slot or a null initData
     * returns false.
     */
    override fun hasCustomisations(): Boolean {
        if ((bottomSheetVisible.value?.content == true)) {
            setBottomSheetVisible(false)
        } else {
            val initData =
                initData?.let {
                    if (it.cartSlots?.filterNotNull()?.isNotEmpty() == true) {
                        (closeEvent as? SingleLiveEvent)?.value = null
                        true
                    } else {
                        false
                    }
                }
            return initData ?: false
        }
        return true
    }

    override fun updateItemQuantity(
        itemPosition: Int,
        item: MenuItemData,
        quantity: Int,
        screen: Boolean
    ) {
        // Emits the quantity paired with the negated screen flag, then resets to null so the value
        // is not redelivered.
        _itemCheckedEvent.setValue(
            EDVIndexedData(itemPosition, quantity to !screen)
        )
        _itemCheckedEvent.setValue(null)

        // Every quantity update is reported through the tracker's removeItem.
        item.let { menuItem ->
            initData?.let {
                menuTracker?.removeItem(
                    resId = it.resId,
                    orderType = it.initModel.orderType,
                    parentItemId = menuItem.id,
                    itemName = menuItem.menuName,
                    rank = menuItem.rank
                )
            }
        }
    }

    override fun getItemsData(): LiveData<List<UniversalRvData>> {
        return itemsLiveData
    }

    /**
     * Needs both the menu data provider and the combo item, plus an itemBuilder. Otherwise it
     * returns an empty list.
     */
    override fun getItemsForGroup(groupIndex: Int): List<UniversalRvData> {
        val menuState = initData?.getMenuDataProvider()
        val item = initData?.item
        if (menuState != null && item != null) {
            itemBuilder?.let {
                return it.getItemRvData(menuState, item, groupIndex, initData!!.cartSlots)
            }
        }
        return emptyList()
    }

    /**
     * True when the slot at this group index holds an item, and false when initData is null.
     */
    fun isGroupSelected(groupPosition: Int) =
        initData != null && initData.cartSlots[groupPosition] != null

    /**
     * False when initData or cartSlots is null. An empty slot list gives true, because none on an
     * empty list is true.
     */
    fun areAllItemsSelected() = initData?.cartSlots?.none { it == null } ?: false

    /**
     * Example: slots [A, null] with tab 0 shown gives a current index of 1, not 0, so this is
     * true. When all slots are filled, the current index equals the shown tab, so this is false.
     */
    fun hasPendingTab() =
        isGroupSelected(currentSelectedTabLD.value ?: 0) &&
                (getCurrentTabIndex() != currentSelectedTabLD.value)

    fun selectTab(index: Int) {
        (currentSelectedTabLD as? MutableLiveData)?.value = index
    }

    /**
     * Clears the slot only when it holds this item's id. Writing the group index to
     * selectedPositionLD re-runs the tab, header and sheet logic.
     */
    override fun removeItem(
        item: MenuItemData,
        groupIndex: Int
    ) {
        initData?.let { data ->
            if (data.cartSlots.getOrNull(groupIndex)?.getId() == item.id) {
                val oldData = data.cartSlots[groupIndex]
                data.cartSlots[groupIndex] = null
                (data.selectedPositionLD as? MutableLiveData)?.value = groupIndex
                oldData?.let {
                    data.trackingInterface.trackItemTap(
                        resId = data.resId,
                        parentItemId = data.customizationHelper.itemId,
                        menuItem = it,
                        isPickup = data.isPickupFlow,
                        index = groupIndex
                    )
                }
            }
        }
    }

    override fun getComboDetails(): ComboDetails? = initData?.item?.comboDetails

    /**
     * Each group item matching its slot's id is replaced by the slot object, which carries the
     * chosen customisation, and every other item is unselected before the combo is added with
     * quantity 1.
     */
    override fun startCheckout() {
        if (areAllItemsSelected()) {
            initData?.let { data ->
                data.item.groups.forEachIndexed { groupId, group ->
                    group.items?.forEachIndexed { itemId, item ->
                        if (item.id == data.cartSlots.getOrNull(groupId)?.getId())
                            group.items[itemId] = data.cartSlots[groupId]
                        else item.setSelected(false)
                    }
                }
                data.item.setSelected(true)
                data.item.setTotalPrice(data.subtotalWithoutPlanItem)
                data.repo.addMenuItemInCart(data.item, 1, null)
                data.trackingInterface.trackSearchItemAdd(
                    data.resId,
                    data.restaurant?.name,
                    data.item,
                    data.initModel.sourceParams.asSubText(),
                    !data.isCartInitiated,
                    data.initModel.orderType,
                    data.customizationHelper,
                    data.currencyCode,
                    data.restaurant?.cft,
                    data.repo.proOfferData != null
                )
            }
            (submitEvent as? SingleLiveEvent)?.value = null
        } else {
            // When slots are still empty, it hides the sheet and jumps to the first empty tab.
            setBottomSheetVisible(false)
            (currentSelectedTabLD as? MutableLiveData)?.value = getCurrentTabIndex()
        }
    }

    /**
     * Delegates to CartMessageHelper with the menu's currency and suffix setting.
     */
    fun formatPrice(cft: Double, menuInfo: ZMenuInfo) =
        CartMessageHelper.formatCurrencyAmount(
            cft,
            menuInfo.currency,
            menuInfo.isCurrencySuffix
        )

    /**
     * Wraps the value in a new Event on each call, so every write is a fresh one-time signal to
     * the CartSummaryObservers.
     */
    fun setBottomSheetVisible(isVisible: Boolean) {
        (bottomSheetVisible as? MutableLiveData)?.value = Event(isVisible)
    }

    /**
     * Only reports the edit to the tracker. The cart and slots are left unchanged.
     */
    override fun onItemEdit(
        item: MenuItemData,
        itemPosition: Int
    ) {
        initData?.let {
            menuTracker?.addItem(
                resId = it.resId,
                orderType = it.initModel.orderType,
                parentItemId = item.id,
                item = item.menuName,
                rank = item.rank
            )
        }
    }

    override fun onMenuItemClicked(item: MenuItemData) {
    }

    /**
     * Ignores modelClass and always builds a ComboCustomisationViewModel, so the unchecked cast
     * holds only when that class is requested.
     */
    class ViewModelFactory(
        private val menuData: CustomizationCartWrapper?,
        val itemBuilder: MenuRvDataFactory?,
        private val tracker: CartTracker?
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ComboCustomisationViewModel(
                menuData,
                itemBuilder,
                tracker
            ) as T
    }
}

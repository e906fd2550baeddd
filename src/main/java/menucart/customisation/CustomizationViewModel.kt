/*
 * Drives the customisation sheet for one menu item. It reads and changes the cart only through a
 * CartRepositoryDelegate that the nested Factory builds from a ProCartProvider and the item's
 * CustomizationHelperData. updateItems rebuilds the row list from the cart at construction and
 * after every increment or decrement, so the rows follow the repository. A tap on adding a new
 * customisation goes through validateSelection to exactly one event stream, chosen by order type
 * and the item's combo or box data. Stepper changes write to the cart, send cart and repeat
 * analytics, and emit finishEvent once the delegate reports no selected items.
 */
package menucart.customisation

import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.SingleLiveEvent
import app.cart.billing.holders.CartItemViewHolder
import app.cart.menu.CartRepositoryDelegate
import app.cart.menu.ProCartProvider
import app.cart.tracking.MenuAnalyticsTracker
import app.menu.curation.CartMessageHelper
import app.network.ResponseParser
import restaurant.photo.carousel.CarouselMediaItem
import app.utils.ListUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

open class CustomizationViewModel(
    private val repo: CartRepositoryDelegate,
    private val initialCount: Int,
    private val customizationType: CustomizationType
) : ViewModel(), CustomisationViewState, CartItemViewHolder.CartActionListener {

    /**
     * Set only in onItemDecremented, when repo.selectedItemsForCustomization is null.
     */
    val finishEvent = SingleLiveEvent<Void>()
    /**
     * itemEvent, comboEvent, dineoutEvent and boxEvent are alternatives. Each validateSelection
     * call sets exactly one of them.
     */
    val itemEvent = SingleLiveEvent<CustomizationHelperData>()
    val comboEvent = SingleLiveEvent<CustomizationHelperData>()
    val dineoutEvent = SingleLiveEvent<CustomizationHelperData>()
    /**
     * Raised by onItemIncremented for cake items, in place of adding them to the cart.
     */
    val popupEvent = SingleLiveEvent<CustomizationHelperData>()
    val boxEvent = SingleLiveEvent<CustomizationHelperData>()
    val cakeItemEvent = SingleLiveEvent<CustomizationHelperData>()

    private val isNew = MutableLiveData<Boolean>()

    override val title = MutableLiveData<String>()
    private val numCount = SingleLiveEvent<Pair<List<CarouselMediaItem>, Int>>()
    private val numWithLimits = MutableLiveData(false)
    /**
     * Set to true in init and exposed as addButtonVisible.
     */
    private val visible = MutableLiveData<Boolean>()
    /**
     * Holds the sheet title, seeded with the order_add_new_customization string and exposed
     * through getSpannableTitle.
     */
    private val typedQuantity = MutableLiveData<SpannableString>()
    private val quantityError = MutableLiveData<Boolean>()
    /**
     * Written only by updateItems, and also exposed read-only as rvItemsLiveData.
     */
    val itemList = MutableLiveData<List<UniversalRvData>>()
    private val qtyInvalid = MutableLiveData<Int>()
    private val qty = MutableLiveData<Int>()
    /**
     * Read once at construction, so getResId returns this snapshot, while the analytics calls read
     * repo.resId afresh.
     */
    private val resId: Int = repo.resId
    private val resultCount = MutableLiveData<Int>()
    private val countText = MutableLiveData<TextData>()
    private val headerText = MutableLiveData<TextData>()
    private val tagEvent = MutableLiveData<TagData>()

    init {
        MutableLiveData<Any>()
        isNew.value = initialCount == 0
        visible.value = true

        typedQuantity.value = SpannableString.valueOf(
            ResourceHelper.getString(R.string.order_add_new_customization)
        )

        // Runs last in init, so itemList already holds the current rows when the view model is
        // handed out. It relies on itemList and the constructor properties already being
        // initialised, which Kotlin guarantees because they are declared above.
        updateItems()
    }

    override fun getSpannableTitle(): LiveData<SpannableString> = typedQuantity
    override fun getMenuItem(): ZMenuItem? = null
    override val addButtonVisible: LiveData<Boolean> get() = visible
    /**
     * Ignores position, name and type, and always returns true after tracking and routing.
     */
    override fun validateSelection(position: Int, name: String?, type: String?): Boolean {
        // 4: "add new customisation" tapped
        onQuantityChanged(4)
        // Dineout wins over combo, combo over box, and only plain items reach itemEvent.
        when {
            OrderType.DINEOUT == repo.initModel.orderType -> {
                dineoutEvent.value = repo.customizationHelper
            }
            // The menu item is looked up again in each branch. If the item is missing from the
            // menu, comboDetails is null and this branch is skipped.
            repo.getMenuItemById(repo.customizationHelper.itemId)?.comboDetails != null -> {
                comboEvent.value = repo.customizationHelper
            }
            CartMessageHelper.isComboBox(repo.getMenuItemById(repo.customizationHelper.itemId)) -> {
                // The event carries a copy that includes the menu item's boxDetails, leaving
                // repo.customizationHelper itself unchanged.
                boxEvent.value = repo.customizationHelper.copy(
                    boxDetails = repo.getMenuItemById(repo.customizationHelper.itemId)?.boxDetails
                )
            }
            else -> {
                itemEvent.value = repo.customizationHelper
            }
        }
        return true
    }

    override fun updateItem(item: ZMenuItem?, increment: Boolean) = Unit

    override val itemCount: LiveData<Int> get() = qtyInvalid

    override val selectionState: LiveData<Pair<List<CarouselMediaItem>, Int>> get() = numCount

    override fun canIncrementItem(orderItem: OrderItem): Boolean {
        // Always allows the increment.
        return true
    }

    override fun updateQuantity(quantity: Int, increment: Boolean, position: Int) = Unit

    override fun onItemIncremented(orderItem: OrderItem, quantity: Int) {
        // This is read before the cart is changed, so it reflects the cart state before this add.
        // When the cart was not initiated, trackCartItem receives 3; otherwise it receives 1.
        val initalShowMenu = !repo.isCartInitiated

        // Cake items are not added here: only the helper's uuid is set and popupEvent is raised.
        // The analytics calls and updateItems still run for them.
        if (orderItem.isCakeItem) {
            repo.customizationHelper.uuid = orderItem.uuid
            popupEvent.value = repo.customizationHelper
        } else {
            repo.addOrderItemInCart(orderItem)
        }

        MenuAnalyticsTracker.trackCartItem(
            if (initalShowMenu) 3 else 1,
            repo.resId,
            repo.restaurant?.name,
            orderItem,
            getInitModelTag(),
            "menu",
            repo.initModel.orderType,
            repo.restaurant?.cft,
            repo.proOfferData != null
        )

        // fire extra event for repeat analytics
        trackRepeatEvent(
            orderItem,
            5,
            0
        )

        // Rebuilds the rows so the Repeat list shows the new quantity.
        updateItems()
    }

    /**
     * An edit is handled exactly like an increment: it goes to the cart (or to popupEvent for cake
     * items), is tracked, and the rows are rebuilt.
     */
    override fun onEditCustomisation(orderItem: OrderItem, quantity: Int) {
        onItemIncremented(orderItem, quantity)
    }

    override fun onItemDecremented(orderItem: OrderItem, quantity: Int) {
        repo.removeItemInCart(orderItem)
        // Tracked with action 2 and without the pro-offer flag argument passed on increment.
        MenuAnalyticsTracker.trackCartItem(
            2,
            repo.resId,
            repo.restaurant?.name,
            orderItem,
            getInitModelTag(),
            "menu",
            repo.initModel.orderType,
            repo.restaurant?.cft
        )
        // Only a null list emits finishEvent. An empty list falls through to updateItems, which
        // then posts an empty row list in Repeat mode.
        if (repo.selectedItemsForCustomization == null) {
            finishEvent.setValue(null)
        }
        updateItems()
    }

    override fun onItemRemoved(orderItem: OrderItem, quantity: Int) = Unit

    override fun onSuperAddOnRemoved(orderItem: OrderItem, quantity: Int) = Unit

    override val ctaEnabled: LiveData<Boolean> get() = numWithLimits

    override fun getQuantity(): LiveData<Int> = qty

    override fun getTagData(): LiveData<TagData> = tagEvent

    fun getResultCount(): LiveData<Int> = resultCount

    override fun getResId(): Int {
        return resId
    }

    override fun getFooterText(): LiveData<TextData> = countText

    override fun getHeaderText(): LiveData<TextData> = headerText

    /**
     * The init model's source, used as the tag in both cart and repeat analytics.
     */
    fun getInitModelTag(): String = repo.initModel.source

    override val loadingState: LiveData<Boolean> get() = quantityError

    override val rvItemsLiveData: LiveData<List<UniversalRvData>> get() = itemList

    /**
     * Change shows at most one read-only row for the matching cart item; Repeat shows every selected
     * item with a stepper; other types show nothing.
     */
    fun updateItems() {
        val items = repo.selectedItemsForCustomization
        val data = mutableListOf<UniversalRvData>()
        val currency = repo.currency
        val suffix = repo.currencySuffix
        when (customizationType) {
            CustomizationType.Change -> {
                // Looks up the cart entry that matches both the helper's uuid and its itemId. With
                // no match, Change mode produces no rows at all.
                val item = repo.getSameOrderItemCustomisationInCart(
                    repo.customizationHelper.uuid,
                    repo.customizationHelper.itemId
                )
                if (item != null) {
                    data += CartOrderItemData(
                        item,
                        currency,
                        suffix,
                        goldApplied = repo.isGoldApplied,
                        goldOfferText = "",
                        // no food tags are resolved from the item's checkout tag slugs
                        tags = emptyList<FoodTag>().mapNotNull { it.tagData },
                        shouldShowStepper = false,
                        isDisableStepper = true
                    )
                }
            }
            CustomizationType.Repeat -> {
                if (items != null) {
                    for (orderItem in items) {
                        data += CartOrderItemData(
                            orderItem,
                            currency,
                            suffix,
                            goldApplied = repo.isGoldApplied,
                            goldOfferText = "",
                            // no food tags are resolved from the item's checkout tag slugs
                            tags = emptyList<FoodTag>().mapNotNull { it.tagData },
                            shouldShowStepper = true,
                            isDisableStepper = false
                        )
                    }
                }
            }
            else -> Unit
        }

        // Header and footer are added only around real rows. For example, Repeat with two selected
        // items posts four rows: header, item, item, footer. Change with a match posts three rows,
        // and no match posts an empty list.
        if (data.isNotEmpty()) {
            val header = if (customizationType == CustomizationType.Repeat)
                ResourceHelper.getString(R.string.repeat_last_item)
            else
                ResourceHelper.getStringWithArgs(
                    R.string.customisations_for_item,
                    repo.menuMap[repo.customizationHelper.itemId]?.name
                )

            // The header carries the shared customisation helper along with its text.
            data.add(0, MenuCustomisationSmallHeaderData(header, repo.customizationHelper))
            data.add(FooterData())
        }

        itemList.value = data
    }

    /**
     * quantity doubles as an action code, and totalQuantity is reported only for codes other than
     * 4 and 5. For example, trackRepeatEvent(item, 2, 7) sends O2MenuRepeatLastCustomizationLoaded
     * with variable 9 set to "7". With 5, it sends the Tapped event with REPEAT_LAST.
     */
    fun trackRepeatEvent(item: OrderItem, quantity: Int, totalQuantity: Int) {
        val menuItem = repo.menuMap[repo.customizationHelper.itemId]
        val tag = getInitModelTag()
        // 4: add new customisation, 5: repeat last
        val eventName = if (quantity == 4 || quantity == 5)
            "O2MenuRepeatLastCustomizationTapped" else "O2MenuRepeatLastCustomizationLoaded"

        val builder = AnalyticsEvent.builder()
        builder.variable1 = repo.resId.toString()
        builder.variable2 = item.item_id
        builder.variable3 = item.categoryName
        builder.variable4 = item.dishCategoryRank.toString()
        builder.variable5 = ListUtils.parseTag(tag)
        builder.variable6 = item.total_cost.toString()
        builder.putVariable(7, item.rating.toString())
        builder.putVariable(8, if (TextUtils.isEmpty(item.comboType)) "normal_item" else "combo")
        builder.putVariable(
            9, when (quantity) {
                4 -> "ADD_NEW"
                5 -> "REPEAT_LAST"
                else -> totalQuantity.toString()
            }
        )

        // Add-on variables are attached only for taps on an item found in menuMap whose groups
        // yield any items. Variable 10 is a JSON array of the ids of the displayed items only, so
        // it can be [] even when groups are non-empty.
        if (menuItem != null && (quantity == 4 || quantity == 5)) {
            val groupItems = MenuAnalyticsTracker.collectItemsFromGroups(menuItem.groups)
            val addOnItems = groupItems.filter { it.isDisplayed }
            if (groupItems.isNotEmpty()) {
                builder.putVariable(
                    10, ResponseParser.getGson().toJson(addOnItems.map { it.id }.toList())
                )
                val addOnsV2 = MenuAnalyticsTracker.buildAddonsJson(
                    groupItems,
                    addOnItems
                )
                builder.putVariable(11, addOnsV2)
            }
        }

        builder.setEventName(eventName)
        AnalyticsTracker.track(builder.build(), "")
    }

    override fun onQuantityChanged(quantity: Int) {
        // The total is summed over every selected item, but the event is reported against the
        // first one. For example, quantities 2 and 3 with quantity 1 send the Loaded event for the
        // first item with "5". Nothing is sent when the list is null or empty.
        val selected = repo.selectedItemsForCustomization
        val qty = selected?.sumOf { it.quantity } ?: 0
        selected?.getOrNull(0)?.let {
            trackRepeatEvent(
                it,
                quantity,
                qty
            )
        }
    }

    override fun refresh() {
    }

    override fun showErrorMessage(title: String, message: String) = Unit

    /**
     * Wraps the ProCartProvider and helper data in a new CartRepositoryDelegate. The view model
     * therefore sees the helper only through that delegate.
     */
    class Factory(
        private val repo: ProCartProvider,
        private val customizationHelperData: CustomizationHelperData,
        private val initialCount: Int,
        private val customizationType: CustomizationType
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored. A CustomizationViewModel is always built, and the unchecked cast
         * depends on callers requesting that type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CustomizationViewModel(
                CartRepositoryDelegate(customizationHelperData, repo),
                initialCount,
                customizationType
            ) as T
        }
    }
}

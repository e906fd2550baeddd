/*
 * Routes the menu list's row callbacks to whoever acts on them. Each override does one of four
 * things: it calls the menu view model, hands an action to the inherited generic click handling,
 * casts the host activity to a listener interface through onHost and calls it there, or changes a
 * row's data object in place. Impressions go to AnalyticsTracker with the view model's menuId and
 * orderId; promo and review impressions are sent once per row object, guarded by that object's
 * tracked flag. A host-activity call does nothing when the activity does not implement the
 * listener it needs.
 */
package com.library.zomato.ordering.menucart.helpers

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.location.AnalyticsTracker
import app.menu.curation.MenuRvFullInteraction
import app.menu.herorail.CustomisationSubItemViewHolder
import app.menu.herorail.MenuExpandableHeaderViewHolder
import app.menu.herorail.TakeawayOnMenuViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PromoTicketViewData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.zomato.ui.lib.data.action.ActionItemData
import menucart.customisation.MenuViewModel
import restaurant.corefeatures.CoreFeatureViewHolder

/**
 * The menu list's interaction provider: the menu's view holders report here. Generic snippet
 * actions go to [SnippetInteractionProvider]; menu and cart actions go to the menu's view model;
 * restaurant-header and location actions go to the host activity when it handles them.
 */
open class MenuRvInteractionImpl(
    activity: FragmentActivity,
    intSource: String,
    val viewmodel: MenuViewModel
) : SnippetInteractionProvider(activity, intSource), MenuRvFullInteraction {

    /** Runs the block on the host activity when it implements [T]. */
    private inline fun <reified T> onHost(crossinline block: (T) -> Unit) {
        // The reified safe cast `as? T` makes a host that does not implement T skip the block
        // rather than throw, so every onHost call below is a no-op on such activities.
        runOnActivity { (it as? T)?.let(block) }
    }

    /** A category quick link opens the menu's category switcher on its category; other actions go the generic way. */
    override fun handleClickActionEvent(actionItem: ActionItemData?, clickHandlerData: SnippetClickHandlerData?) {
        // Only an action whose actionData is an OpenCategorySwitcherMenuPage is taken out of the
        // generic path; a null actionItem gives a null page and falls through to the superclass
        // unchanged.
        val page = actionItem?.actionData as? OpenCategorySwitcherMenuPage
        // In MenuFragmentViewModelImpl the switcher opens on the page's categoryIdSelected; a page
        // without one opens nothing.
        if (page != null) viewmodel.openCategorySwitcher(page) else super.handleClickActionEvent(actionItem, clickHandlerData)
    }

    /*------------------------------- Location -------------------------------*/
    override fun onLocationActionClicked() {
        // Location actions belong to the host activity, which must implement
        // CustomisationSubItemViewHolder.LocationCommunicator; otherwise the tap is dropped.
        onHost<CustomisationSubItemViewHolder.LocationCommunicator> { it.onLocationActionClicked() }
    }

    override fun onLocationChangeClicked() {
        onHost<CustomisationSubItemViewHolder.LocationCommunicator> { it.onLocationChangeClicked() }
    }

    /**
     * Retry stays in the view model; MenuFragmentViewModelImpl answers it with refresh(), which
     * clears recommendations and fires refreshEvent.
     */
    override fun onRetryClicked() {
        viewmodel.onRetryClicked()
    }

    /*------------------------------- Restaurant header -------------------------------*/
    override fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?) {
        // The deeplink is passed through untouched, null included; the host's CoreFeatureListener
        // decides what to open.
        onHost<CoreFeatureViewHolder.CoreFeatureListener> { it.openCoreFeaturesBottomSheetWrapperOnActivity(deeplink) }
    }

    override fun onBasicInfoCallTriggered() {
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.onBasicInfoCallTriggered() }
    }

    override fun onRatingTrailingBlockClicked() {
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.onRatingTrailingBlockClicked() }
    }

    override fun openReviewsScreen(source: String) {
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.openReviewsScreen(source) }
    }

    /**
     * rendererData is not used; the link's action runs through the inherited handleClick like any
     * other snippet action.
     */
    override fun onLinkButtonClicked(clickAction: ActionItemData, rendererData: RestaurantBasicInfoRendererData?) {
        handleClick(clickAction)
    }

    override fun onTimingDetailsTapped(view: View, rendererData: RestaurantHeaderExtraData?) {
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.onTimingDetailsTapped(view, rendererData) }
    }

    override fun openInfoCoreFeatures(source: String) {
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.openInfoCoreFeatures(source) }
    }

    /**
     * A null buttonData is handed to handleClick as it is.
     */
    override fun onMenuHeaderButtonClicked(buttonData: ActionItemData?) {
        handleClick(buttonData)
    }

    /*------------------------------- Promos and reviews -------------------------------*/
    override fun onPromoClicked(data: MenuPromoData) {
        // The promo details carry the current order type, which is null until the view model has
        // set orderTypeLiveData (on menu load or a flow change).
        viewmodel.openPromoDetails(PromoDetailsFragment.InitModel(data.promo, orderType = viewmodel.orderType.value))
    }

    override fun onPromoViewed(data: MenuPromoData) {
        // The flag lives on the row data object, so an impression is sent once per object; a
        // rebuilt list with new MenuPromoData objects reports again.
        if (data.tracked) return
        // The flag is set before tracking, so a repeated view callback during the same bind sends
        // nothing more.
        data.tracked = true
        AnalyticsTracker.trackCustomEvent("MenuPromoImpression", data.promo.title, data.index.toString(),
            viewmodel.menuId, null, null, null, viewmodel.orderId)
    }

    override fun onPromoClicked(promoTicket: PromoTicketViewData) {
        // A ticket with its own clickAction behaves like any snippet action; only a ticket without
        // one opens the menu's promo details.
        val action = promoTicket.clickAction
        // Without a click action the ticket is handled as a MenuPromoData, reusing the promo path
        // above.
        if (action != null) handleClick(action) else onPromoClicked(promoTicket as MenuPromoData)
    }

    override fun onPromoViewed(promoTicket: PromoTicketViewData) {
        // Ticket impressions share the promo path, so the same tracked flag keeps them to one per
        // object.
        onPromoViewed(promoTicket as MenuPromoData)
    }

    override fun onReviewClicked(data: MenuReviewRVData) {
        // The review row's data is not read: any review tap opens the full reviews screen with the
        // fixed source "menu_review".
        onHost<RestaurantBasicInfoViewHolder.Listener> { it.openReviewsScreen("menu_review") }
    }

    override fun onReviewViewed(data: MenuReviewRVData) {
        // Same once-per-object guard as promos; here the row's index is the first tracked value
        // and the second is null.
        if (data.tracked) return
        data.tracked = true
        AnalyticsTracker.trackCustomEvent("MenuReviewImpression", data.index.toString(), null,
            viewmodel.menuId, null, null, null, viewmodel.orderId)
    }

    override fun onActionItemClicked(item: ActionBarItemData) {
        handleClick(item.clickAction)
    }

    /*------------------------------- Search and filters -------------------------------*/
    override fun onSearchBarClicked() {
        // In MenuFragmentViewModelImpl this publishes the menu colours' search sheet config, which
        // opens the search sheet.
        viewmodel.onSearchBarClicked()
    }

    override fun onFilterChanged(filterItem: FilterItem) {
        // In MenuFragmentViewModelImpl this toggles the item's isApplied, refilters the menu and
        // rebuilds the filter bar.
        viewmodel.onFilterChanged(filterItem)
    }

    /*------------------------------- Gold -------------------------------*/
    override fun refreshMenu() = viewmodel.refreshMenu()

    /**
     * The gold callbacks below are plain forwards; in MenuFragmentViewModelImpl they become
     * repository gold-state or gold-plan updates, or events the screen observes.
     */
    override fun refreshCart() = viewmodel.refreshCart()

    override fun onGoldActionButtonClicked(actionId: Int) = viewmodel.onGoldActionButtonClicked(actionId)

    override fun onGoldDialogActionClicked(actionId: Int, identifier: String) =
        viewmodel.onGoldDialogActionClicked(actionId, identifier)

    override fun openMenuPage() = viewmodel.openMenuPage()

    override fun onGoldActionButtonClicked(goldActionData: GoldActionData) =
        viewmodel.onGoldActionButtonClicked(goldActionData)

    override fun onGoldUnlockAnimationComplete(identifier: Int, type: Int) =
        viewmodel.onGoldUnlockAnimationComplete(identifier, type)

    override fun onGoldUnlockCancelClicked(identifier: Int) = viewmodel.onGoldUnlockCancelClicked(identifier)

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult) = viewmodel.updateGoldPlan(goldPlanResult)

    override fun removeGoldMembership() = viewmodel.removeGoldMembership()

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) = viewmodel.openGoldPlanPage(initModel)

    /*------------------------------- Cart -------------------------------*/
    override fun onPreviousOrderAddClicked(items: List<OrderItem>) {
        // Each previous-order item is added with its own quantity, for example two of an item
        // added once with quantity 2; the checkout button is recomputed once, after the whole
        // list.
        items.forEach { viewmodel.cartStateProvider.addOrderItemInCart(it, it.quantity, null) }
        viewmodel.onCartUpdated()
    }

    override fun onPreviousOrderRemoveClicked(items: List<OrderItem>) {
        // Removal mirrors adding: each item leaves the cart with its full quantity, then
        // onCartUpdated runs once.
        items.forEach { viewmodel.cartStateProvider.removeItemInCart(it, it.quantity) }
        viewmodel.onCartUpdated()
    }

    override fun onOrderFlowChanged(selectedOrderType: OrderType?) {
        // In MenuFragmentViewModelImpl a null type is ignored; any other is written into the
        // repository's init model and the menu reloads.
        viewmodel.onOrderFlowChanged(selectedOrderType)
    }

    override fun showToolTip(isInitialLoad: Boolean?, orderSwitch: Int?, isCallAjax: (Boolean) -> Unit) {
        // The isCallAjax callback is only ever invoked by the host's TakeawayListener; if the host
        // lacks it, the callback never runs.
        onHost<TakeawayOnMenuViewHolder.TakeawayListener> { it.showToolTip(isInitialLoad, orderSwitch, isCallAjax) }
    }

    override fun trackOrderSwitchImpression() {
        // The order type's name is null until the view model has an order type.
        AnalyticsTracker.trackCustomEvent("MenuOrderSwitchImpression", viewmodel.orderType.value?.name, null,
            viewmodel.menuId, null, null, null, viewmodel.orderId)
    }

    /*------------------------------- Menu items -------------------------------*/
    override fun onMenuItemDescClicked(menuItem: MenuItemData) {
        // Only the row data changes here; nothing is sent to the view model, so the row's own
        // binding shows the expanded text.
        menuItem.descriptionExpanded = true
    }

    override fun onMenuItemClicked(menuItem: MenuItemData) {
        // Items without a detail page ignore the tap; otherwise the name and description go to the
        // info dialog as a pair.
        if (menuItem.hasDetailPage) viewmodel.showInfoDialog(Pair(menuItem.name, menuItem.desc))
    }

    override fun addItem(menuItem: MenuItemData, adapterPosition: Int) {
        // The adapter position is passed on, though MenuFragmentViewModelImpl finds the item by id
        // and does not use it.
        viewmodel.addItem(menuItem, adapterPosition)
    }

    override fun removeItem(menuItem: MenuItemData, adapterPosition: Int) {
        // In MenuFragmentViewModelImpl this removes the last selected entry for the item's id.
        viewmodel.removeItem(menuItem, adapterPosition)
    }

    override fun onMenuItemDescriptionExpanded(menuItem: MenuItemData) {
        menuItem.descriptionExpanded = true
    }

    override fun onItemViewed(menuItem: MenuItemData) {
        // MenuFragmentViewModelImpl leaves onItemViewed empty, so item views are not reported from
        // there.
        viewmodel.onItemViewed(menuItem)
    }

    override fun onMaxQuantityReached(message: String) {
        // The message reaches the screen as TextData through showMessage.
        viewmodel.showMessage(message)
    }

    override fun onMenuItemImageClicked(item: MenuItemData, position: Int, isSelected: Boolean) {
        // The image state is the inverse of what the view reports: a selected image collapses, an
        // unselected one expands.
        item.imageExpanded = !isSelected
    }

    override fun onDishVisible(itemId: String, restaurantId: String, multiSuccId: String, multiSuccType: String) {
        // Unlike the other impressions, orderId is not sent; menuId takes the fourth slot and
        // restaurantId the last.
        AnalyticsTracker.trackCustomEvent("MenuDishImpression", itemId, multiSuccId, multiSuccType,
            viewmodel.menuId, null, null, restaurantId)
    }

    /*------------------------------- Hero rail (type 38) -------------------------------*/
    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) = viewmodel.onType38ItemClicked(item)

    /**
     * In MenuFragmentViewModelImpl only the click does something (it emits the item's
     * clickAction); decrement, failed increment and description expansion are empty there.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) = viewmodel.onType38ItemDecremented(item)

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) =
        viewmodel.onType38ItemIncrementFailed(item)

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) =
        viewmodel.onMenuItemDescriptionExpanded(item)

    /*------------------------------- Collapsible headers -------------------------------*/
    /** The tab's view model expands and collapses its headers; the tracking follows. */
    override fun expandOrCollapseMenuHeader(id: String, expand: Boolean, position: Int) {
        (viewmodel as? MenuExpandableHeaderViewHolder.MenuExpandableHeaderCommunicator)?.let {
            // Only a view model that implements MenuExpandableHeaderCommunicator handles headers;
            // MenuFragmentViewModelImpl does not, so with it the tap is dropped and nothing is
            // tracked.
            it.expandOrCollapseMenuHeader(id, expand, position)
            // Tracking comes after the toggle with a null category and the header id as the second
            // value.
            trackCollapsibleEvent(expand, null, id)
        }
    }

    override fun onLinkButtonClick(menuId: String?) {
        (viewmodel as? MenuExpandableHeaderViewHolder.MenuExpandableHeaderCommunicator)?.onLinkButtonClick(menuId)
    }

    /**
     * Open so a subclass can change the event; the name depends only on expand, for example expand
     * false gives "MenuCategoryCollapsed".
     */
    protected open fun trackCollapsibleEvent(expand: Boolean, categoryId: String?, id: String?) {
        AnalyticsTracker.trackCustomEvent(if (expand) "MenuCategoryExpanded" else "MenuCategoryCollapsed",
            categoryId, id, viewmodel.menuId, null, null, null, viewmodel.orderId)
    }
}

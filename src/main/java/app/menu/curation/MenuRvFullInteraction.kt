package app.menu.curation

import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import app.menu.herorail.CustomisationSubItemViewHolder
import app.menu.herorail.MenuPromoViewHolder
import app.menu.herorail.SearchBarViewHolder
import app.menu.herorail.MenuFilterSearchViewHolder
import app.menu.herorail.MenuReviewViewHolder
import app.menu.herorail.MenuPromoV2ViewHolder
import app.menu.herorail.PreviousOrderViewHolder
import app.menu.herorail.TakeawayOnMenuViewHolder
import app.menu.herorail.PromoTicketView
import app.menu.herorail.MenuActionsViewHolder
import app.menu.herorail.DishFilterSearchViewHolder
import app.menu.herorail.DeliveryMenuHeaderViewHolder
import app.menu.herorail.MenuExpandableCategoryHeaderViewHolder
import app.menu.herorail.MenuExpandableHeaderViewHolder
import app.menu.herorail.MenuItemViewHolder
import app.order.base.menu.cart.rv.viewholders.DishTagViewHolder
import app.menucart.rv.delegates.RetryOverlayDelegate
import restaurant.corefeatures.CoreFeatureViewHolder
import app.gold.listener.GoldActionListener
import welvetro.actionbar.ActionItemsBarViewHolder
import imagetext.horizontallistaction.HorizontalListActionView
import app.ui.imagetext.type38.ImageTextSnippetType38View

/**
 * Combines all interaction interfaces for the menu RV adapter into a single type.
 */
interface MenuRvFullInteraction :
    CustomisationSubItemViewHolder.LocationCommunicator,
    RetryOverlayDelegate.RetryListener,
    CoreFeatureViewHolder.CoreFeatureListener,
    MenuPromoViewHolder.PromoListener,
    RestaurantBasicInfoViewHolder.Listener,
    SearchBarViewHolder.SearchBarListener,
    GoldActionListener,
    MenuFilterSearchViewHolder.FilterChangeListener,
    DishTagViewHolder.InteractionListener,
    MenuReviewViewHolder.ReviewListener,
    HorizontalListActionView.HorizontalListActionClickListener,
    ActionItemsBarViewHolder.ActionBarItemClickListener,
    MenuPromoV2ViewHolder.MenuPromoV2Listener,
    PreviousOrderViewHolder.PreviousOrderListener,
    TakeawayOnMenuViewHolder.TakeawayListener,
    PromoTicketView.Interaction,
    MenuActionsViewHolder.MenuActionsListener,
    DishFilterSearchViewHolder.FilterSearchListener,
    DeliveryMenuHeaderViewHolder.DeliveryMenuHeaderListener,
    MenuInteractionListener,
    ImageTextSnippetType38View.Interaction,
    MenuExpandableCategoryHeaderViewHolder.MenuExpandableCategoryHeaderCommunicator,
    MenuExpandableHeaderViewHolder.MenuExpandableHeaderCommunicator,
    MenuItemViewHolder.DishVisibleListener

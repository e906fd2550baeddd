package app.menu.curation

import app.menu.herorail.MenuItemWithImageViewHolder
import app.menu.herorail.MenuActionsViewHolder
import app.menu.herorail.MenuFilterSearchViewHolder
import app.menu.herorail.DishFilterSearchViewHolder
import app.menucart.rv.delegates.RetryOverlayDelegate
import app.order.base.menu.cart.rv.viewholders.DishTagViewHolder

/**
 * Aggregates the menu interaction listener interfaces into a single type.
 */
interface MenuInteractionListener :
    MenuItemWithImageViewHolder.MenuItemWithImageListener,
    RetryOverlayDelegate.RetryListener,
    MenuFilterSearchViewHolder.FilterChangeListener,
    DishFilterSearchViewHolder.FilterSearchListener,
    MenuActionsViewHolder.MenuActionsListener,
    DishTagViewHolder.InteractionListener

package com.library.zomato.ordering.renvilin;

/**
 * Each value names an action that waits for login; register reads it from a method's
 * RenvilinActionRequired annotation.
 */
public enum UserLoggedInAction {
    ADD_TREATS_MENU,
    ADD_TREATS_CART,
    OPEN_CHAT,
    REFRESH,
    ADD_FAVORITE,
    BOOKMARK,
    LINK_WALLET,
    APPLY_PROMO,
    CUSTOM
}

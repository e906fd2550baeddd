/*
 * Names the two kinds of menu item: generic and recommended.
 */
package com.library.zomato.ordering.home

enum class MenuItemType {
    MENU_ITEM_GENERIC,
    MENU_ITEM_RECOMMENDED;
}

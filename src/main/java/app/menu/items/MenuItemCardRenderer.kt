package app.menu.items

import app.gold.listener.GoldActionListener
import app.gold.listener.GoldCardDelegate

/**
 * The menu's gold card renderer: the GoldCardRVData row that the menu's data builder adds under the restaurant
 * header, drawn by GoldCardDelegate with rounded corners, its actions reported to the listener (the menu's
 * interaction takes on GoldActionListener). spanCount is the card's position value, 1 on the menu (the cart's
 * list passes 2).
 */
fun MenuItemCardRenderer(listener: GoldActionListener?, spanCount: Int = 1): GoldCardDelegate =
    GoldCardDelegate(listener, true, spanCount)

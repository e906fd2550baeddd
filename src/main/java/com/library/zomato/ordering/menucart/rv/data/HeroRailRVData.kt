/*
 * Bundles a list of MenuItemData into a single UniversalRvData entry.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HeroRailRVData(val heroRailItems: List<MenuItemData>) : UniversalRvData

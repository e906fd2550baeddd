/*
 * Wraps a list of MenuFab.FabListData entries, and unlike its neighbours it is not a
 * UniversalRvData.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.android.fab.MenuFab

class MenuFabData(val items: List<MenuFab.FabListData>)

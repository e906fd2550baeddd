/*
 * Unpacks a pair of fab list data and an analytics key, then hands both to the contract to show
 * the fab menu.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import menucart.customisation.MenuTabContract
import com.zomato.ui.android.fab.MenuFab

class FabDataObserver<T>(val contract: MenuTabContract) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: T) {
        // Anything that is not a Pair throws here.
        val (fabList, analyticsKey) = data as Pair<MenuFab.FabListData, String>
        contract.showFabMenu(fabList, analyticsKey)
    }
}

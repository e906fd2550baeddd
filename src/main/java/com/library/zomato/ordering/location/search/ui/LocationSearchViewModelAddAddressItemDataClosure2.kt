/*
 * Supplies AddAddressItemData as a no-argument function, and each invoke builds a new default
 * instance.
 */
package com.library.zomato.ordering.location.search.ui

import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData

object LocationSearchViewModelAddAddressItemDataClosure2 : Function0<AddAddressItemData> {
    override fun invoke(): AddAddressItemData = AddAddressItemData()
}

/*
 * Pairs one tag with the shared selected tag and enabled state; subclasses pass their own item
 * type.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData

open class AddressTagWithSelection(
    val addressTag: AddressTag,
    val selectedAddressTag: LiveData<AddressTag>,
    val enabled: LiveData<Boolean>,
    type: Int = 4
) : com.library.zomato.ordering.order.address.v2.rv.LocationData(type)

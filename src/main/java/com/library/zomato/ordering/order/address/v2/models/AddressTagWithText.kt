/*
 * A tag item that also carries a text field for a custom label.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData

class AddressTagWithText(
    addressTag: AddressTag,
    selectedAddressTag: LiveData<AddressTag>,
    enabled: LiveData<Boolean>,
    val addressField: AddressField
) : AddressTagWithSelection(addressTag, selectedAddressTag, enabled, 5) {
    /**
     * Mutable flag, false until set, for showing the field.
     */
    var showEditText = false
}

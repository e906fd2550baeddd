/*
 * Groups the tag list into one form item. The selected tag, enabled state, invalid signal and
 * header visibility come as LiveData to observe, while tagText is the mutable custom label and the
 * title defaults to a string resource read when the object is built.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.R
import com.zomato.commons.helpers.ResourceUtils

class AddressTagField(
    val list: List<AddressTag>,
    val selectedAddressTag: LiveData<AddressTag>,
    val tagsEnabled: LiveData<Boolean>,
    val tagsInvalid: LiveData<Void>,
    var tagText: String,
    val hideHeader: LiveData<Boolean>,
    val title: String = ResourceUtils.getString(R.string.ordersdk_save_tag_for_later_fixed),
    val isOptional: Boolean = true,
    val identifier: String = ""
) : com.library.zomato.ordering.order.address.v2.rv.LocationData(3)

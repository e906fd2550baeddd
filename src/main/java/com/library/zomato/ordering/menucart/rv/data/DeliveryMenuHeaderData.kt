/*
 * List row holding an optional, replaceable list of delivery menu header items.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DeliveryMenuHeaderData(var deliveryMenuHeaderItems: List<DeliveryMenuHeaderItemData>? = null) : UniversalRvData

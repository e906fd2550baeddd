/*
 * A list-item header with optional header, title and subtitle strings, all mutable.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

@Suppress("unused")
data class LocationHeaderV2Data(
    var header: String? = null,
    var title: String? = null,
    var subtitle: String? = null
) : UniversalRvData

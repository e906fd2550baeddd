/*
 * Mutable list item with optional cost, info and tooltip texts, all null by default.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CostDataHolder(
        var costText: String? = null,
        var infoText: String? = null,
        var cftToolTipText: String? = null
) : UniversalRvData

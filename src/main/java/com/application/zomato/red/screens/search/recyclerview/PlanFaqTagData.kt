/*
 * Holds one FAQ tag for a horizontal list and passes the fixed value 14 to
 * HorizontalRvListItemData.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqTagData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

class PlanFaqTagData(val data: FaqTagData) : HorizontalRvListItemData(14)

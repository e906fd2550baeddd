/*
 * Holds one cart update: optional tour data, the list rows and the cart data.
 */
package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class UpdateCartData(val tourData: TourData?, val list:ArrayList<UniversalRvData> , val cartData : CartData)

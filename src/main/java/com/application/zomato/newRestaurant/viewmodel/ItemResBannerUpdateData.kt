/*
 * Banner item that pairs its text with integer values for text color, text view type and
 * background color.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ItemResBannerUpdateData(
    val resUpdateBannerText: String,
    val textColor: Int,
    val textViewType: Int,
    val backgroundColor: Int

): UniversalRvData

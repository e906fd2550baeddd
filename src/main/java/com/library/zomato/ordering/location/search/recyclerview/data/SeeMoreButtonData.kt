/*
 * Backs the see-more button row with an optional title, background colour and border colour; as a
 * data class, two buttons with equal values are equal.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

data class SeeMoreButtonData(val title: TextData? = null, val bgColor: ColorData? = null, val borderColor: ColorData? = null) : LocationSearchRvData {

    override fun getType() = LocationSearchRvData.SEE_MORE

}

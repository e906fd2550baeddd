/*
 * Holds a list of review tag pills and the display settings for one recycler item, and supplies
 * its background color to BackgroundColorItem through the overridden bgColor.
 */
package com.application.zomato.newRestaurant.models.data

import app.ui.recycler.decor.BackgroundColorItem
import com.zomato.library.garsario.reviews.display.model.TagPill
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * maxPillLimit defaults to 6. It and the flags and layout fields are var, so callers can change
 * them after the item is built.
 */
class ReviewTagsPillData(
    val tagList: List<TagPill>,
    val snippetType: String?,
    val isTrendingTag: Boolean? = false,
    var maxPillLimit: Int = 6,
    var isExpanded: Boolean = false,
    var isScrollable: Boolean = false,
    override var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, BackgroundColorItem

package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.organisms.snippets.models.PagingConfig
import com.zomato.ui.lib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.carousel.CarouselItem
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.PositionAware

/**
 * When position is left at Int.MIN_VALUE, no adapter position has been assigned yet.
 * shouldAutoScroll is nullable, so a null must be handled by callers alongside true and false.
 */
data class ZCarouselGalleryRvData
/** @param data Represents the list of items that need to be shown in the gallery
 * @param shouldAutoScroll Represents whether the gallery should auto scroll or not.
 * @param indicatorType Represents the design of the indicators.
 * @param indicatorOutsideViewPager Represents whether the indicators should stay inside view pager or not
 *
 */
constructor(
    val data: List<CarouselItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var indicatorType: Int = 0,
    var indicatorOutsideViewPager: Boolean = false,
    var currentItemIdBeingViewed: String? = null,
    override var bgColor: ColorData? = null,
    var crossIconData: IconData? = null,
    var pagingConfig: PagingConfig? = null,
    override var position: Int = Int.MIN_VALUE) : UniversalRvData, LifecycleStateListenerData, BackgroundColorItem, PositionAware

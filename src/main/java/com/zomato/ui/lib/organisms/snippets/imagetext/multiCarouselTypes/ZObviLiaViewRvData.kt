/*
 * Recycler row data holding carousel items, an auto-scroll flag that defaults to true, and a
 * section count that defaults to -1.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.obvilia.carousel.ObviLiaItem

data class ZObviLiaViewRvData constructor(
    val data: List<ObviLiaItem>? = null,
    var shouldAutoScroll: Boolean? = true,
    var sectionCount: Int = -1) : UniversalRvData

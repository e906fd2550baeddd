/*
 * Wraps carousel data as a list row, with a mutable current position that starts at 0.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import restaurant.photo.carousel.CarouselData2

data class MenuCustomisationsCarouselData(
    val carouselData: CarouselData2,
    var currentPosition: Int = 0
) : UniversalRvData

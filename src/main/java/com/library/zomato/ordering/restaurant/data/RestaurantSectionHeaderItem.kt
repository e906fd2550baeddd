package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.lib.data.button.ButtonData

/**
 * Header pieces reuse ButtonData fields so titles and disclosures can carry button-style text and
 * actions.
 */
open class RestaurantSectionHeaderItem : ButtonData()

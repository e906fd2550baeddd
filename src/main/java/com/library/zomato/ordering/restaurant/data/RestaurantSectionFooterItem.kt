/*
 * Open subclass of ButtonData that adds no members, giving footer buttons their own type that can
 * be extended.
 */
package com.library.zomato.ordering.restaurant.data

import com.zomato.ui.lib.data.button.ButtonData

open class RestaurantSectionFooterItem : ButtonData()

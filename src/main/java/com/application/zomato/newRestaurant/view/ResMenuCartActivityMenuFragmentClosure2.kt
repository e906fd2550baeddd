/*
 * A no-argument factory that returns a new menucart MenuFragment on each call.
 */
package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.menucart.views.MenuFragment

object ResMenuCartActivityMenuFragmentClosure2 : Function0<MenuFragment> {
    override fun invoke(): MenuFragment = MenuFragment()
}

/*
 * Adds the menu search fragment to the activity at most once, with slide-in and slide-out
 * animations. It looks the fragment up by its tag and adds a new one, built with the optional
 * colour config, only when none is found.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.transaction
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.views.MenuSearchFragment

class MenuCartNavigatorImplOpenMenuSearchClosure(val searchBottomSheetColorConfig: SearchBottomSheetColorConfig?): (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The lookup tag must match the one used in add below, or the guard never finds the
        // fragment.
        var searchFragment = activity.supportFragmentManager.findFragmentByTag("MenuSearchFragment")
        // The search fragment is already shown
        if (searchFragment is MenuSearchFragment) {
            return
        }
        // A null colour config is passed through to newInstance as is.
        searchFragment = MenuSearchFragment.newInstance(searchBottomSheetColorConfig)
        activity.supportFragmentManager.transaction {
            setCustomAnimations(R.anim.slide_in_bottom_fade_in,
                R.anim.slide_out_bottom_fade_out)
            // search_container must be a view in the activity's layout for the add to succeed.
            add(R.id.search_container, searchFragment, "MenuSearchFragment")
        }
    }
}

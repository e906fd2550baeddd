/*
 * Each received string is shown as a message using the fragment's current context. If the fragment
 * has no context, the string is dropped.
 */
package com.library.zomato.ordering.home

import android.content.Context
import app.helpers.ActivityUtils

class HomeListFragmentObserveEventsClosure2(private val homeFragment: HomeListFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val context: Context? = homeFragment.getContext()
        if (context != null) {
            ActivityUtils.showMessage(context, value, null)
        }
    }
}

/*
 * Maps a Resource holding a HomeResponse2 to its tab floating view data when that data is a
 * ToggleData; anything else gives null.
 */
package com.application.zomato.tabbed.home

import app.home.data2.HomeResponse2
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.commons.network.Resource
import androidx.arch.core.util.Function

object ToggleDataMapper: Function<Resource<*>, ToggleData?> {
    override fun apply(input: Resource<*>): ToggleData? {
        return (input.data as HomeResponse2?)?.tabFloatingView?.floatingViewData as? ToggleData
    }
}

/*
 * Maps a Resource to its data as SideMenuData; null gives null, other types make the cast throw.
 */
package com.application.zomato.tabbed.home

import app.home.data2.SideMenuData
import com.zomato.commons.network.Resource
import androidx.arch.core.util.Function

object ResourceValueMapper : Function<Resource<*>, SideMenuData?> {
    override fun apply(input: Resource<*>): SideMenuData? {
        return input.data as SideMenuData?
    }
}

/*
 * Maps a Resource whose data is a HomeResponse2 to its headerData, or null when data is null.
 */
package com.application.zomato.tabbed.home

import app.home.data2.HomeResponse2
import com.zomato.commons.network.Resource
import androidx.arch.core.util.Function

object ResourceBodyMapper : Function<Resource<*>, Any?> {
    override fun apply(input: Resource<*>): Any? {
        return (input.data as HomeResponse2?)?.headerData
    }
}

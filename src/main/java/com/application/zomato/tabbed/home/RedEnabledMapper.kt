/*
 * Maps a Resource holding a HomeResponse2 to the user's red-enabled flag, or null when any step is
 * missing.
 */
package com.application.zomato.tabbed.home

import app.home.data2.HomeResponse2
import com.zomato.commons.network.Resource
import androidx.arch.core.util.Function

object RedEnabledMapper : Function<Resource<*>, Boolean?> {
    override fun apply(input: Resource<*>): Boolean? {
        return (input.data as HomeResponse2?)?.redData?.isUserRedEnabled
    }


}

/*
 * Maps a resource to true only while it is loading and already holds data. Null input yields
 * false, and INSTANCE is the shared instance.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource

class IsLoadingWithDataMapper : Function<Any?, Boolean> {
    companion object {
        @JvmField
        val INSTANCE = IsLoadingWithDataMapper()
    }
    override fun apply(t: Any?): Boolean {
        val resource = t as Resource<*>?
        return resource?.status == Resource.Status.LOADING && resource?.data != null
    }
}

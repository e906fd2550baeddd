/*
 * Maps a network resource to true only while its status is loading. A null resource, or any other
 * status, maps to false.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource

object LoadingStatusMapper : Function<Resource<MasterApiResponseData?>,Boolean> {
    override fun apply(input: Resource<MasterApiResponseData?>?): Boolean {
        return input?.status == Resource.Status.LOADING
    }
}

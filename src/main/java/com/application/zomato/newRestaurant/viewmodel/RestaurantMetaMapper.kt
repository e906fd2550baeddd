/*
 * Extracts restaurant metadata from a master response resource, but only on success. Any other
 * status, a null resource or missing data yields null.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.zomato.commons.network.Resource

object RestaurantMetaMapper : Function<Resource<MasterApiResponseData?>,RestaurantMetaData?> {
    override fun apply(input: Resource<MasterApiResponseData?>?): RestaurantMetaData? {
        return if (input?.status == Resource.Status.SUCCESS) input.data?.resMetadata else null
    }
}

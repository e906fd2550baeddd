/*
 * Extracts navigation actions from a master response resource, but only on success. Any other
 * status, a null resource or missing data yields null.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.zomato.commons.network.Resource

object NavigationActionsMapper : Function<Resource<MasterApiResponseData?>,NavigationActions?> {
    override fun apply(input: Resource<MasterApiResponseData?>?): NavigationActions? {
        return if (input?.status == Resource.Status.SUCCESS) input.data?.navigationActions else null
    }
}

/*
 * Extracts tabs metadata from a master response resource, but only on success. Any other status, a
 * null resource or missing data gives null.
 */
package com.application.zomato.newRestaurant.viewmodel

import androidx.arch.core.util.Function
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.TabsMetadata
import com.zomato.commons.network.Resource

object TabsMetadataMapper : Function<Resource<MasterApiResponseData?>?, TabsMetadata?> {
    override fun apply(input: Resource<MasterApiResponseData?>?): TabsMetadata? {
        return if (input?.status == Resource.Status.SUCCESS) input.data?.tabsMetadata else null
    }
}

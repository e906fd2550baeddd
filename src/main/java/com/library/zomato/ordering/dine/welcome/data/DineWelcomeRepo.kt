/*
 * Contract for loading the welcome page, where results arrive through pageDataLD rather than as
 * return values.
 */
package com.library.zomato.ordering.dine.welcome.data

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource

interface DineWelcomeRepo {
    fun fetchPageData()
    fun onDestroy()
    val pageDataLD: LiveData<Resource<DineWelcomePageData>>
}

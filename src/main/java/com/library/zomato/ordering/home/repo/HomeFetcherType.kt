/*
 * Closed, serializable set of singleton objects that distinguish home fetcher kinds.
 */
package com.library.zomato.ordering.home.repo

import java.io.Serializable

sealed class HomeFetcherType : Serializable {
    object HOME_API : HomeFetcherType()
    object GALVOTRO_API : HomeFetcherType()
    object NUTRITION_STORE: HomeFetcherType()
    object WATCH_API : HomeFetcherType()
}

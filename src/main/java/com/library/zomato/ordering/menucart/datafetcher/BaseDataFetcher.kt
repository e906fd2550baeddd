/*
 * Contract for suspending fetchers that turn a request body into a NetworkResource.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.NetworkResource

abstract class BaseDataFetcher<S: Any?, T: Any>  {

    abstract suspend fun getData(body: S): NetworkResource<T>
}

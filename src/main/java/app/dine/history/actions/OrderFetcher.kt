/*
 * Suspending fetch of order page data from query parameters; the result may be null.
 */
package app.dine.history.actions

import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData

interface OrderFetcher
{
    suspend fun fetchOrder(queryMap: HashMap<String, String>): DineHistoryOrderPageData?
}

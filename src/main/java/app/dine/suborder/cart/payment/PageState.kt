/*
 * Holds the two page-data results, first load and refresh, each carrying non-null
 * DineSuborderCartPageData.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData

sealed class PageState {
    class PageLoaded(val pageData: DineSuborderCartPageData) :
        PageState()

    class PageRefreshed(val pageData: DineSuborderCartPageData) :
        PageState()
}

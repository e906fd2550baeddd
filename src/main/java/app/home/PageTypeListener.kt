/*
 * Callback for choosing a page type that also inherits the BookingCallback members.
 */
package app.home

import app.booking.callback.BookingCallback
import com.library.zomato.ordering.data.PageTypeEnum

interface PageTypeListener : BookingCallback{
    fun onPageTypeSelected(pageType: PageTypeEnum)
}

package app.restaurant.navigation

import android.content.Context
import android.content.Intent
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingItemModelData

/**
 * The check-availability screen of one restaurant: the restaurant goes in as the "res" model the
 * activity requires, with the previous search id and the caller's parameters as string extras.
 */
fun getCheckRestaurantAvailabilityIntent(
    context: Context,
    resId: Int,
    searchId: String,
    extraParams: Map<String, String>
): Intent = Intent(context, CheckAvailabilityActivity::class.java).apply {
    putExtra("res", BookingItemModelData().apply { id = resId })
    putExtra("previous_search_id", searchId)
    extraParams.forEach { (key, value) -> putExtra(key, value) }
}

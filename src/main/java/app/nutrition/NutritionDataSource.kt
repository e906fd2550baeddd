/*
 * Declares data access for the nutrition store: a shared flow of cart bus events, suspend queries
 * for cart count, total, delivery fee and the store page, and a call that starts observing the
 * cart.
 */
package app.nutrition

import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionStorePageData
import f.b.b.a.tracking.TrackingHolder
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.HashMap

interface NutritionDataSource {
    fun getCartBusEvents(): MutableSharedFlow<NutritionCartBusEventData>
    suspend fun getCartCount(): Int
    suspend fun getCartTotalAmount(): Double
    suspend fun getDeliveryFee(): Double
    suspend fun fetchStorePage(queryMap: HashMap<String, Any?>): NutritionStorePageData?
    fun observeCart(activity: FragmentActivity?, trackingHolder: TrackingHolder?)
}

/*
 * Defines the shared cart contract: a coroutine scope that holds a database helper and the current
 * cart model. It offers saving, suspending clear, and bus-event notification. All four other cart
 * interfaces extend it.
 */
package app.nutrition.cart.contracts

import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.zomato.library.nutrition.commons.database.NutritionCartDatabaseHelper
import com.zomato.library.nutrition.commons.models.NutritionCartModel
import kotlinx.coroutines.CoroutineScope

interface NutritionCartAccess : CoroutineScope {

    val databaseHelper: NutritionCartDatabaseHelper

    val cartModel: NutritionCartModel

    fun saveCart(cartModel: NutritionCartModel?)

    suspend fun clearCart()

    fun sendBusEvent(cartUpdateBusEventData: NutritionCartBusEventData)
}

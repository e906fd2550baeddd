package com.zomato.library.nutrition.commons.cartManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.nutrition.cart.contracts.NutritionCartAccess
import com.zomato.library.nutrition.commons.models.NutritionCartNetworkData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Replaces the [NutritionCartManager]'s cart with the validated cart of a cart page response
 * ([cartNetworkData]); the cart view model runs it on the IO dispatcher.
 */
class NutritionCartActionHandlerReplaceCartFromNetworkClosure2(
    private val manager: NutritionCartManager,
    private val cartNetworkData: NutritionCartNetworkData?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NutritionCartManagerActions(manager).replaceCartFromNetwork(cartNetworkData)
    }
}

/** The cart actions of [NutritionCartActionHandler] over the [NutritionCartManager]'s cart. */
class NutritionCartManagerActions(private val manager: NutritionCartManager) :
    NutritionCartActionHandler, NutritionCartAccess by manager {

    override val cartActionsScope: CoroutineScope
        get() = manager

    /** Empties the cart; the LiveData gets true once it is done. */
    override fun cleanCartAfterPaymentSuccess(): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        manager.launch {
            manager.clearCart()
            result.postValue(true)
        }
        return result
    }

    /** After an update the cart prefs (tip, delivery instructions) go when the cart ended up empty. */
    override fun postCartUpdateOrAddSuccess() {
        manager.clearNutritionCartPrefsIfCartEmpty()
    }
}

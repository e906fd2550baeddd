package app.base.ui.android.cart

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButtonData

/**
 * A screen that holds the nutrition cart's state; the nutrition store lists in it show that state
 * on their cart button.
 */
interface CartNutritionListener {
    fun getNutritionCartLiveData(): LiveData<NutritionCartButtonData>
}

package app.nutrition.home.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButton
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButtonData

/** Shows each cart state it is given on the cart button. */
class NutritionCartButtonObserver(private val button: NutritionCartButton) : Observer<NutritionCartButtonData> {
    override fun onChanged(data: NutritionCartButtonData?) {
        button.setData(data)
    }
}

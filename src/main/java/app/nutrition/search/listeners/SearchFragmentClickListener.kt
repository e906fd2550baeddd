package app.nutrition.search.listeners

import android.view.View
import com.library.zomato.ordering.nutrition.search.NutritionSearchFragment
import navigation.photos.ServiceHolder

/**
 * The nutrition search's cart button: opens the nutrition cart over the search screen.
 */
class SearchFragmentClickListener(private val fragment: NutritionSearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ServiceHolder.instance?.observeCart(fragment.activity, null)
    }
}

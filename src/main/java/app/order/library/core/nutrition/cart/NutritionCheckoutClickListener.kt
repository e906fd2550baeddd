package app.order.library.core.nutrition.cart

import android.view.View
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeListViewModel
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import navigation.photos.ServiceHolder

/**
 * The nutrition store's cart button: opens the cart over the home screen and tracks the tap with
 * the store page's tracking data.
 */
class NutritionCheckoutClickListener(
    private val fragment: HomeListFragment,
    adapter: UniversalAdapter,
    private val viewModel: HomeListViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ServiceHolder.instance?.observeCart(fragment.activity, viewModel.pageTrackingDataProvider)
    }
}

/*
 * Each time a healthy next-page value arrives, starts observing the view model's menu item data
 * with a HealthyMealObserver that holds this observer and that value. Nothing happens when the
 * view model is null.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import menucart.healthy.HealthyCustomisationViewModel

class HealthyPageObserver<T>(val fragment: MenuCustomizationFragment, val viewModel : HealthyCustomisationViewModel?) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val nextData = value as NextPageDataHealthy?
        val menuData = viewModel?.menuItemData
        // Every emission adds another observer, each bound to the fragment's lifecycle.
        menuData?.observe(fragment, HealthyMealObserver(this,nextData))
    }

}

/*
 * Fills the customisation header of a healthy meal page when the observed menu item arrives. It
 * finds the first MenuCustomisationHeaderData in the fragment's adapter and copies in the item's
 * nutrition, the next-page restaurant card data and the HealthyMeal type. It then refreshes that
 * row.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import menucart.healthy.HealthyCustomisationViewModel

class HealthyMealObserver<T>(val owner: HealthyPageObserver<*>, val healthyData: NextPageDataHealthy?) :
    Observer<T> {
    override fun onChanged(updatedData: T) {
        val menuItem = updatedData as ZMenuItem
        val fragment = owner.fragment
        val resCardData: ResCardData? = healthyData?.resCardData
        // indexOfFirst gives -1 when no header exists, which becomes a null position, so nothing
        // is updated.
        val index = fragment.adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
        val position: Int? = if (index >= 0) index else null
        position?.let {
            val headerData =
                fragment.adapter.getItem(it) as? MenuCustomisationHeaderData
            headerData?.let {

                headerData.nutrition = menuItem.nutrition
                headerData.resCardData = resCardData
                headerData.menuType = CustomizationType.HealthyMeal

                // Tags change only when the item has secondary pill tags. The curator's tags are
                // reduced to their non-null tagData. An empty list is set when the view model has
                // no curator or is not a HealthyCustomisationViewModel.
                menuItem.secondaryPillTags?.also {
                    headerData.tagsList =
                        fragment.viewModel.let {
                            it as? HealthyCustomisationViewModel
                        }.let {
                            it?.curator
                        }?.getTags(it)?.mapNotNull {
                            it.tagData
                        } ?: listOf()
                }

                fragment.adapter.notifyItemChanged(index, 1)
            }
        }
    }
}

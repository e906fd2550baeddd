/*
 * Customisation view model for a healthy-meal item, built on the menu customisation flow. On
 * creation, it copies the repository's next-page data into healthyData, publishes the first menu
 * item, and then either loads item details or turns progress off. menuItemData and textData are
 * the repository's own LiveData, so the screen observes the repository through them. The nested
 * factory builds the repository with the HealthyMeal type.
 */
package menucart.healthy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.menu.ProCartProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.lib.data.text.TextData
import app.healthy.customisation.HealthyCustomisationViewModel as CustomisationRepository

class HealthyCustomisationViewModel(override val repository: CustomisationRepository,
    val curator: CustomizationDataCurator

) : MenuCustomisationViewModel(repository, curator) {

    val healthyData : MutableLiveData<NextPageDataHealthy> = MutableLiveData()
    /**
     * Quantity changes are ignored for this item type.
     */
    override fun onQuantityChanged(quantitySelected: Int) {

    }

    /**
     * This must stay declared above init, because init posts the first item to it.
     */
    val menuItemData: MutableLiveData<ZMenuItem?> = repository.menuItemData
    val textData: MutableLiveData<TextData> = repository.errorTextLD

    init {
        healthyData.value = repository.nextPageData
        // Without next-page data or menu items, an empty ZMenuItem is used, so the steps below
        // always have an item.
        val zMenuItem = repository.nextPageData?.menuItems?.firstOrNull() ?: ZMenuItem()

        // postValue delivers asynchronously, so observers receive the item after construction
        // finishes.
        menuItemData?.postValue(zMenuItem)

        // Details are loaded only when the item asks to show customisation and has no groups yet.
        // An item that already has groups, or hides customisation, switches progress off instead.
        var showCustomisation = zMenuItem?.run {
            this.isShowCustomisation && (this.groups.isNullOrEmpty())
        } ?: false

        if(showCustomisation) {
            repository.loadItemDetails()
        } else {
            (repository.progressData as MutableLiveData<Boolean>).postValue(false)
        }
    }

    /**
     * Creates only HealthyCustomisationViewModel, wrapping repo and customizationHelperData in a
     * HealthyMeal repository. Asking for any other class throws IllegalArgumentException.
     */
    class HealthyViewModelFactory(val repo: ProCartProvider,
                                  val customizationHelperData: CustomizationHelperData,
                                  val curator: CustomizationDataCurator):
            ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(HealthyCustomisationViewModel::class.java))
                return HealthyCustomisationViewModel(CustomisationRepository(0, repo,
                        CustomizationType.HealthyMeal,
                        customizationHelperData), curator) as T
            else throw IllegalArgumentException("Unknown class name")
        }
    }

    /**
     * Inserts the curator's HealthyMeal header at index 0, ahead of every item already in rvItems.
     */
    override fun addHeader(helperData: CustomizationHelperData) {
       rvItems.add(0, curator.getCustomizationHeaderData(repository, CustomizationType.HealthyMeal))
    }

    /**
     * Supplies the constructor's curator to the base class.
     */
    override fun getDataCurator(): CustomizationDataCurator {
        return curator
    }
}

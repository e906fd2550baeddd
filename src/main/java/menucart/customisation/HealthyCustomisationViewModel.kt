/*
 * Builds the customisation list for the healthy flow. Each item the repository emits on
 * selectedItemLD is mapped to a rebuilt rvItems list. The old list is first trimmed to its fixed
 * leading rows, then curator sections, separators and footer padding are appended. Init seeds the
 * page data and the selected item, then either loads item details or turns progress off. The
 * factory wraps the cart repository in a HealthyPageModel.
 */
package menucart.customisation

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.healthy.customisation.HealthyCustomisationViewModel as HealthyPageModel
import app.cart.menu.ProCartProvider as MenuCartRepository
import androidx.lifecycle.Transformations

class HealthyCustomisationViewModel(override val repository: HealthyPageModel, val curator: CustomizationDataCurator) : MenuCustomisationViewModel(repository, curator) {

    val healthyPageData = MutableLiveData<NextPageDataHealthy>()
    /**
     * This holds the LiveData object the repository returns, so posting to it posts to
     * repository.menuItemData.
     */
    val selectedItem: MutableLiveData<ZMenuItem?> = repository.menuItemData
    val headerTextData = repository.errorTextLD
    /**
     * The mapping runs only while observed. Each emission mutates the shared rvItems in place, and
     * the order of appends below sets the row order.
     */
    override val rvItemsLiveData: LiveData<List<UniversalRvData>> = Transformations.map(repository.selectedItemLD, Function<ZMenuItem, List<UniversalRvData>> {
        refreshSections(it)
        curator.curateSecondarySlugs(it)?.let { rvItems += it }
        curator.curateInfoTagsTagLayoutDataType4(it)?.let { rvItems += it }
        addSectionOptions(it)
        // This runs before the separator, special instructions, legend and disclaimer rows are
        // added, so it sees only the rows appended so far.
        updateSeparatorsAndLayout(true)
        curator.curateSeparator()?.let { rvItems += it }
        curator.curateSpecialInstructions(it)?.let { rvItems += it }
        curator.curateFoodLegendsZTextViewItemRendererData(it)?.let { rvItems += it }
        curator.curateFoodLegendsTagLayoutDataType4(it)?.let { rvItems += it }
        curator.curateDisclaimerTagsEmptySnippetData(it)?.let { rvItems += it }
        curator.curateDisclaimerTagsZTextViewItemRendererData(it)?.let { rvItems += it }
        if (rvItems.isNotEmpty()) {
            rvItems+= FooterData()
            //Ensure correct footer spacing if a text field is added to the rv items
            rvItems.forEachIndexed { i,it ->
                if (it is TextFieldData)
                    textFieldIndex = i
            }
            // Keeps at least five rows from the last text field to the end. With 12 rows and the
            // field at index 8, 5 - (12 - 1 - 8) = 2 footers are added. With no index it counts
            // from 0, so a 3-row list gets 5 - 2 = 3 footers.
            val totalSpaceNeeded = 5 - (rvItems.size - 1 - (textFieldIndex ?: 0))
            // A zero or negative count makes the range empty, so nothing is added.
            for(i in 0..(totalSpaceNeeded - 1)) {
                rvItems.add(FooterData())
            }
        }
        rvItems
    })

    init {
        healthyPageData.value = repository.nextPageData
        // An empty or missing list of menu items falls back to an empty item.
        val item = repository.nextPageData?.menuItems?.firstOrNull() ?: ZMenuItem()

        // postValue applies the item later on the main thread, not before init returns.
        selectedItem.postValue(item)

        // Item details are fetched only when customisation is flagged but the item has no groups.
        // Otherwise progress is set to false if progressData is mutable.
        if (item.isShowCustomisation && item.groups.isNullOrEmpty()) {
            repository.loadItemDetails()
        } else {
            (repository.progressData as? MutableLiveData<Boolean>)?.postValue(false)
        }
    }

    override fun getDataCurator(): CustomizationDataCurator = curator

    override fun refreshSections(zMenuItem: ZMenuItem) {
        // The header is inserted once at index 0, and the carousel is added once when media
        // exists. Each call then trims back to those leading rows. With both present, 2 rows stay;
        // with the header only, 1 row stays. The caller can then re-append every section.
        if (!headerAdded) {
            rvItems.add(0, curator.getCustomizationHeaderData(repository, CustomizationType.CDMenu))
            headerAdded = true
        }
        if (!carouselAdded && !zMenuItem.media.isNullOrEmpty()) {
            addCarousel(zMenuItem)
            carouselAdded = true
        }
        if (headerAdded && carouselAdded) {
            while (rvItems.size > 2) {
                rvItems.removeAt(rvItems.size - 1)
            }
        } else if (headerAdded || carouselAdded){
            while (rvItems.size > 1) {
                rvItems.removeAt(rvItems.size - 1)
            }
        } else
            rvItems.clear()
    }

    /**
     * Quantity changes have no effect in this flow.
     */
    override fun onQuantityChanged(quantity: Int) {}

    class Factory(val repo: MenuCartRepository, val customizationHelperData: CustomizationHelperData, val curator: CustomizationDataCurator) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a requested supertype of this class. Any other class
            // throws.
            return if (modelClass.isAssignableFrom(HealthyCustomisationViewModel::class.java)){
                @Suppress("UNCHECKED_CAST")
                HealthyCustomisationViewModel(HealthyPageModel(0, repo, CustomizationType.CDMenu, customizationHelperData), curator) as T
            } else
                throw IllegalArgumentException("Unknown class name")
        }
    }

    companion object

}

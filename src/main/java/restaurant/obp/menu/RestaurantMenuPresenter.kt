/*
 * Turns menu API responses into rows for the menu tab. loadMenu enqueues a fetch whose callback
 * writes into the repository's LiveData. resources maps each value of that LiveData into a
 * Resource of rows, placing each section's header and items after the leading rows from setItems.
 * onTabSelected starts a load only for the image and text menu tabs. Transformations.map runs the
 * mapping only while the returned LiveData has an active observer.
 */
package restaurant.obp.menu

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.config.token.NetworkUtils
import app.restaurant.sections.mapper.RestaurantSectionRendererMapper
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantMenuPresenter(
    private val repository: ObpMenuRepository,
    private val arguments: Bundle?
) : RestaurantMenuContract {

    /**
     * Every SUCCESS with data rebuilds this list, starting with the items of the last setItems
     * call. Every setItems call appends to what is already in it.
     */
    private val items = ArrayList<UniversalRvData>()
    /**
     * Holds the list from the latest setItems call, replayed at the start of every rebuild.
     */
    private val leadingItems = ArrayList<UniversalRvData>()

    /**
     * Declared as LiveData<Any>, so getResources casts it to the row-list type.
     */
    private val resources: LiveData<Any> = Transformations.map(repository.resourceLiveData) { resource: Resource<NewRestaurant> ->

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.apply {
                    // Clearing first keeps repeated successes from duplicating rows. For example,
                    // 2 leading rows plus one section with a header and 3 mapped items gives 6
                    // rows, if the curator and mapper return non-null for each.
                    items.clear()
                    items.addAll(leadingItems)
                    // Null sections leave only the leading rows, which still count as success.
                    sections?.forEach { section ->
                        section.header?.let { header ->
                            RestaurantSectionItemsCurator.curateSectionHeader(
                                header,
                                section.sectionType,
                                false
                            )
                                ?.apply { items.add(this) }
                        }
                        // Null items and items without a type are skipped. The mapper also
                        // receives items itself as rendererDataList, and any non-null result is
                        // appended.
                        section.sectionItems?.forEach { item ->
                            val data = item as BaseRestaurantSectionItemData?
                            if (data != null) {
                                data.type?.let { type ->
                                    RestaurantSectionRendererMapper.createRendererData(
                                        type = type,
                                        sectionData = data,
                                        restaurantMetaDataHolder = null,
                                        restaurant = null,
                                        restaurantSectionModel = section,
                                        rendererDataList = items,
                                        sectionModelList = null,
                                        source = "CURATION_SOURCE_OBP",
                                        selectedTabType = arguments?.getString(ObpBaseFragment.tabIdKey, "") ?: ""
                                    )
                                }?.apply { items.add(this) }
                            }
                        }
                    }
                } ?: return@map Resource.error<List<UniversalRvData>>("", null)

                // The posted list is the presenter's own ArrayList, which the next SUCCESS
                // rebuilds in place.
                return@map Resource.success(items)
            }

            // The error message is replaced with an empty string.
            Resource.Status.ERROR -> return@map Resource.error<List<UniversalRvData>>("", null)

            Resource.Status.LOADING -> return@map Resource.loading<List<UniversalRvData>>(null)
        }
    }

    /**
     * 1 when the network is available and 0 otherwise; MenuResourceObserver passes this to the
     * no-content view.
     */
    override val noContentViewType: Int
        get() = if (NetworkUtils.isNetworkAvailable()) 1 else 0

    override fun setItems(items: List<UniversalRvData>) {
        leadingItems.clear()
        leadingItems.addAll(items)
        this.items.addAll(items)
    }

    override fun getResources(): LiveData<Resource<List<UniversalRvData>>> {

        @Suppress("UNCHECKED_CAST")
        return resources as LiveData<Resource<List<UniversalRvData>>>
    }

    /**
     * resId must be numeric, or toInt throws NumberFormatException.
     */
    override fun loadMenu(resId: String) {
        with(repository) {
            // The version map is sent as query parameters.
            service.fetchMenus(resId.toInt(), NetworkUtils.getVersionMap())
                .enqueue(MenuFetchCallback(repository, resId))
        }
    }

    override fun onTabSelected(tabId: String) {
        when (tabId) {
            // Any other tab id is ignored.
            TabEnum.TAB_TYPE_IMAGE_MENU.id, TabEnum.TAB_TYPE_RES_TEXT_MENU.id -> {
                // A missing id, or missing arguments, loads restaurant "0".
                loadMenu(arguments?.getString(ObpBaseFragment.resIdKey, "0") ?: "0")
            }
        }
    }
}

/*
 * Builds the customisation view model for a given CustomizationType by fetching it through
 * ViewModelProvider from a store owner held only weakly, so nothing is built once that owner has
 * been collected. Each branch picks a cart or menu provider from the constructor arguments, checks
 * the inputs it needs and returns null when any is missing. The CDMenu and HealthyMeal branches
 * first resolve next-page data and fall back to a menu item looked up by id. ViewModelProvider.get
 * returns any instance already stored for the class, so the factory passed in only runs on the
 * first request in each store.
 */
package app.menucart.provider

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.healthy.customisation.MenuItemCartDelegate
import menucart.healthy.HealthyCustomisationViewModel
import app.cart.menu.BoxComboCartViewModel
import app.cart.menu.CartProvider
import app.cart.menu.CustomizationViewModel as CustomisationCartViewModel
import app.cart.menu.ProCartProvider
import menucart.customisation.HealthyCustomisationViewModel as CdngCustomisationViewModel
import menucart.customisation.CustomisationViewState
import menucart.customisation.CustomizationViewModel
import app.restaurant.merchantpost.RestaurantController
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.providers.CustomizationViewModelProviderProvideCDNGMenuCustomisationViewModelClosure2x1
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.curator.CDNGCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.textfield.TextFieldData
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * position is read only by the Repeat and Change branches, and resId only by the Menu and Cart
 * branches.
 */
class CustomisationViewModelFactory(
        @JvmField val viewModelStoreOwner: WeakReference<ViewModelStoreOwner>,
        @JvmField val resId: Int,
        @JvmField val menuRepository: ProCartProvider?,
        @JvmField val coroutineScope: CoroutineScope?,
        @JvmField val cacheManager: RestaurantController?,
        @JvmField val cartStore: CartProvider?,
        @JvmField val customisationHelperData: CustomizationHelperData,
        @JvmField val position: Int? = null
) {

    /**
     * Returns null when the owner is gone, when the chosen branch lacks a provider or data, or, in
     * CDMenu, when the looked-up item is missing.
     */
    fun createViewModel(customizationType: CustomizationType): CustomisationViewState? {
        val storeOwner = viewModelStoreOwner.get() ?: return null
        return when (customizationType) {
            CustomizationType.Menu -> {
                // Menu and Cart differ only in the inner view model they wrap. Both need
                // menuRepository and store the result as a MenuCustomisationViewModel, so
                // whichever type is requested first in a store decides the wrapped model that
                // later calls get back.
                menuRepository?.let {
                    val customizationViewModel = CustomisationCartViewModel(resId, it, CustomizationType.Menu,
                            false, customisationHelperData)
                    ViewModelProvider(
                            storeOwner,
                            MenuCustomisationViewModel.ViewModelFactory(customizationViewModel,
                                    MenuCustomizationDataCuratorImpl(menuRepository))
                    ).get(MenuCustomisationViewModel::class.java)
                }
            }
            CustomizationType.Cart -> {
                menuRepository?.let {
                    val customizationViewModel = BoxComboCartViewModel(resId, it, customisationHelperData, cartStore)
                    ViewModelProvider(
                            storeOwner,
                            MenuCustomisationViewModel.ViewModelFactory(customizationViewModel,
                                    MenuCustomizationDataCuratorImpl(menuRepository))
                    ).get(MenuCustomisationViewModel::class.java)
                }
            }
            CustomizationType.CDMenu -> {
                val nextPageData = customisationHelperData.nextPageDataHealthy
                // A fresh MenuRepoImpl is built only when cacheManager, cartStore and
                // coroutineScope are all present; otherwise menuRepository is used.
                val cartProvider = if (cacheManager != null && cartStore != null)
                    coroutineScope?.let { MenuRepoImpl(cartStore, cacheManager, MenuDataFetcherImpl(it)) }
                else null
                val provider = cartProvider ?: menuRepository
                // Without next-page data, build it from the menu item and attach an instructions field
                val data = nextPageData
                                ?: when {
                                    // A delegate already carries its own next-page data, so no
                                    // item lookup is needed.
                                    provider is MenuItemCartDelegate -> provider.nextPageData
                                    provider != null && !TextUtils.isEmpty(customisationHelperData.itemId) -> {
                                        // This return exits createViewModel itself, so an unknown
                                        // item id yields null for the whole call. A found item
                                        // gets an instructions field before the next-page data is
                                        // built from it.
                                        val item = provider.getMenuItemById(customisationHelperData.itemId) ?: return null
                                        // The title uses the default black 500 colour and medium
                                        // size, the placeholder gets default styling, and
                                        // MAX_TEXT_LENGTH (100) is passed in.
                                        item.instructions = TextFieldData(TextData(ResourceHelper.getString(R.string.menu_cd_instruction_title), defaultTextColorData,
                                                defaultTextSizeData),
                                                null,
                                                TextData(ResourceHelper.getString(R.string.menu_cd_instruction_placeholder)),
                                                null,
                                                MAX_TEXT_LENGTH,
                                                null,
                                                null,
                                                false,
                                                false,
                                                false,
                                                CustomizationViewModelProviderProvideCDNGMenuCustomisationViewModelClosure2x1())
                                        NextPageDataHealthy.createData(item)
                                    }
                                    else -> null
                                }
                // The resolved data only gates creation. The factory receives the provider and the
                // helper data, and its curator is built from menuRepository even when provider is
                // the newly built repository.
                if (data != null && coroutineScope != null && provider != null) {
                    ViewModelProvider(
                            storeOwner,
                            CdngCustomisationViewModel.Factory(provider, customisationHelperData,
                                    CDNGCustomizationDataCuratorImpl(menuRepository))
                    ).get(CdngCustomisationViewModel::class.java)
                } else null
            }
            CustomizationType.HealthyMeal -> {
                val nextPageData = customisationHelperData.nextPageDataHealthy
                // Proceeds when online ordering setup is off or next-page data exists. For
                // example, setupOnlineOrdering true with no nextPageDataHealthy returns null,
                // while false with none falls back to menuRepository.
                if (!customisationHelperData.setupOnlineOrdering || nextPageData != null) {
                    val healthyDelegate = if (nextPageData != null) {
                        // When next-page data is present, the provider is a delegate over a shared
                        // model built from that data's menuCartModel, and data is taken directly,
                        // skipping the when below.
                        val sharedModel = MenuCartSharedModelImpl(nextPageData.menuCartModel)
                        MenuItemCartDelegate(sharedModel, nextPageData)
                    } else null
                    val provider = healthyDelegate ?: menuRepository
                    val data = nextPageData
                                    ?: when {
                                        provider is MenuItemCartDelegate -> provider.nextPageData
                                        // Looks up the item by itemId, with categoryId as the
                                        // variant argument. A missing item leaves data null, so
                                        // the branch returns null.
                                        provider != null && !TextUtils.isEmpty(customisationHelperData.itemId) ->
                                            provider.getMenuItemByIdAndVariant(customisationHelperData.itemId,
                                            customisationHelperData.categoryId)?.let { NextPageDataHealthy.createData(it) }
                                        else -> null
                                    }
                    if (data != null && provider != null) {
                        ViewModelProvider(
                                storeOwner,
                                HealthyCustomisationViewModel.HealthyViewModelFactory(provider, customisationHelperData,
                                        MenuCustomizationDataCuratorImpl(menuRepository))
                        ).get(HealthyCustomisationViewModel::class.java)
                    } else null
                } else null
            }
            CustomizationType.Repeat -> {
                // takeIf makes sure position is non-null, so the !! below cannot throw. Repeat and
                // Change share one view-model class and differ only in the type given to its
                // factory, so both resolve to the same stored instance within a store.
                menuRepository?.takeIf { position != null }?.let {
                    val factory = CustomizationViewModel.Factory(it, customisationHelperData, position!!, CustomizationType.Repeat)
                    ViewModelProvider(storeOwner, factory).get(CustomizationViewModel::class.java)
                }
            }
            CustomizationType.Change -> {
                menuRepository?.takeIf { position != null }?.let {
                    val factory = CustomizationViewModel.Factory(it, customisationHelperData, position!!, CustomizationType.Change)
                    ViewModelProvider(storeOwner, factory).get(CustomizationViewModel::class.java)
                }
            }
        }
    }

    /**
     * These getters build a new ColorData and TextSizeData on every access.
     */
    private val defaultTextColorData: ColorData
        get() = ColorData("black", "500")

    private val defaultTextSizeData: TextSizeData
        get() = TextSizeData("medium", "500")

    companion object {
        private const val MAX_TEXT_LENGTH = 100
    }
}

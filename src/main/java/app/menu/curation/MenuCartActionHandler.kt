/*
 * Callback contract for a menu and cart screen. It receives activity results, restored saved
 * state, login, location and payment results, video playback changes and customization events. It
 * also opens the location search, order scheduler, promo details and customisation screens.
 * onCustomizationRemoved and onSearchBarShown have default bodies, and every other member must be
 * implemented. By default, removing a customization delegates to
 * openMenuRemoveCustomisationFragment with the same data.
 */
package app.menu.curation

import android.os.Bundle
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.renvilin.UserLoggedInAction
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

interface MenuCartActionHandler {

    fun onActivityResultBundle(
        data: Bundle?,
        requestCode: Int
    )

    fun onActivityResultExtras(
        data: Bundle?,
        requestCode: Int
    )

    fun onCartRestored(
        data: Bundle?
    )

    fun onLoginActionRequested(
        userLoggedInAction: UserLoggedInAction
    )

    fun isLoggedIn(): Boolean

    /**
     * Unlike the two activity result callbacks above, this method and onPaymentResult take a
     * resultCode rather than a requestCode.
     */
    fun onLocationResult(
        data: Bundle?,
        resultCode: Int
    )

    fun onPaymentResult(
        data: Bundle?,
        resultCode: Int
    )

    fun refreshCart()

    /**
     * Here data is non-null, unlike the other restore callbacks, so callers must always pass a
     * Bundle.
     */
    fun onStateRestored(
        data: Bundle
    )

    fun onAddressRestored(
        data: Bundle?
    )

    fun onScheduleRestored(
        data: Bundle?
    )

    fun onOrderRestored(
        data: Bundle?
    )

    fun onCheckoutRestored(
        data: Bundle?
    )

    fun openLocationSearch(
        config: LocationSearchActivityStarterConfig?,
        requestCode: Int
    )

    /**
     * callback is nullable, so the scheduler can be opened with no click listener.
     */
    fun openOrderScheduler(
        initModel: OrderScheduleSelectorFragment.InitModel,
        callback: OrderScheduleSelectorFragment.ButtonClickListener?
    )

    fun openPromoDetails(
        initModel: PromoDetailsFragment.InitModel
    )

    fun onCustomizationAdded(data: CustomizationHelperData)

    /**
     * resId is always given, while restaurant may be null.
     */
    fun onRestaurantSelected(
        resId: Int,
        restaurant: Restaurant?
    )

    fun onCustomizationChanged(
        data: CustomizationHelperData
    )

    /**
     * lastIndexId may be null; it identifies the last item whose playback was reported.
     */
    fun onVideoPlaybackChanged(
        baseVideoData: BaseVideoData,
        playbackInfo: PlaybackInfo,
        lastIndexId: Int?
    )

    fun onCustomizationRemoved(
        data: CustomizationHelperData
    ) = openMenuRemoveCustomisationFragment(data)

    fun openCDMenuCustomisationFragment(data: CustomizationHelperData)

    fun openDetailCustomisationFragment(data: CustomizationHelperData)

    fun openMenuRemoveCustomisationFragment(data: CustomizationHelperData)

    fun onCustomizationConfirmed(
        data: CustomizationHelperData
    )

    fun onCustomizationCancelled(
        data: CustomizationHelperData
    )

    fun onCustomizationDismissed(
        data: CustomizationHelperData
    )

    fun onCustomizationEdited(
        data: CustomizationHelperData
    )

    fun onCustomizationSaved(
        data: CustomizationHelperData
    )

    fun onCustomizationReset(
        data: CustomizationHelperData
    )

    /**
     * colorConfig may be null, so implementations must handle an absent config.
     */
    fun onSearchColorConfigChanged(colorConfig: SearchBottomSheetColorConfig?)

    /** Told that the search bar is shown, with the menu's group template configs; nothing acts on it yet. */
    fun onSearchBarShown(templateConfigs: ArrayList<TemplateConfig>?) {}
}

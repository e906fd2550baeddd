/*
 * Turns the restaurant presenter's callbacks into changes on one shopfront view model: restaurant
 * data becomes its render list, sections and ads are appended, single rows are added and deeplinks
 * are routed to the fragment host. Every change goes through the page's interaction, render list,
 * carousel adapter or shared data, which the page owns. onComplete and onError both renotify the
 * same two bound properties, so bindings refresh after a load either way.
 */
package app.restaurant.detail

import android.os.Bundle
import app.bridge.AppUtils
import app.ui.listener2.IndexCallback
import app.reviews.model.RestaurantReviews
import app.restaurant.merchantpost.RestaurantPagePresenter
import app.utils.CollectionUtils
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantPageListener(val page: RestaurantShopfrontViewModel) : RestaurantPagePresenter.RestaurantPageView {
    /**
     * Rebuilds the page's render list from the given restaurant, sets the flow flag, then hands
     * the rebuilt list to the interaction.
     */
    override fun showRestaurant(aboutSectionData: NewRestaurant) {
        page.apply {
            RestaurantShopfrontViewModel.buildRenderList(this, aboutSectionData, renderList)
            setFlowOrpFlag(true)
            interaction.setItems(renderList)
        }
    }

    override fun showHeader(imageSize: Int, flag: Int, withDelay: Boolean) =
            page.interaction.updateProgress(imageSize, flag, withDelay)

    override fun openRouter(deeplink: String, bundle: Bundle) {
        page.apply {
            // Routing happens only once the shared data holds a restaurant; a deeplink not matched
            // below is ignored.
            sharedData.restaurant?.let {
                when(deeplink) {
                    "writereview" -> getFragmentHost()?.showRatingSummary(resId, 0.0, null, "deeplink")
                    "menu" -> sectionTypes?.add("menu")
                    "maps" -> {
                        // A route is shown only when both coordinates exist, converted to doubles,
                        // with DRIVING as the mode.
                        val latitude = it.metaData?.location?.latitude
                        val longitude = it.metaData?.location?.longitude
                        if (latitude != null && longitude != null) {
                            getFragmentHost()?.showLocation("DRIVING", ZLatLng(latitude.toDouble(), longitude.toDouble()))
                        }
                    }
                    "reviews" -> sharedData.restaurant?.let { host?.openReviewsScreen("deeplink") }
                    "addphoto" -> AppUtils.runIfLoggedIn(PhotoPickerLauncher(this, deeplink, bundle), getFragmentHost() as? IndexCallback)
                    "photos" -> getFragmentHost()?.showBookingConfirmation(resId,it.metaData?.name?:"",
                                                                      "",it.metaData?.location?.address?:"",0,true)
                    "order" -> {
                        // A fresh bundle carries the restaurant id, bottom-sheet mode and the
                        // caller's interaction source, which falls back to restaurant_context.
                        val b = Bundle()
                        b.putInt("res_id", resId)
                        b.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                        b.putString(
                            "key_interaction_source",
                            bundle.getString("key_interaction_source","restaurant_context")
                        )
                        getFragmentHost()?.openReviews(b)
                    }
                }
            }
        }
    }

    /**
     * Ends a load: refreshes the two bound properties, clears the flow flag and hides the loader.
     */
    override fun onComplete() {
        page.apply {
            notifyPropertyChanged(187)
            notifyPropertyChanged(356)
            setFlowOrpFlag(false)
            interaction.hideLoading()
        }
    }

    override fun showSection(reviews: RestaurantReviews) = RestaurantShopfrontViewModel.appendSections(page, reviews.sections)

    /**
     * Unlike onComplete, it leaves the flow flag and the loader as they are and shows the message.
     */
    override fun onError(errorMessage: String) {
        page.apply {
            notifyPropertyChanged(187)
            notifyPropertyChanged(356)
            interaction.showMessage(errorMessage)
        }
    }

    /**
     * Fills the page from shared data: without a restaurant, only the photo header and a
     * basic-info row; with one, the full render list.
     */
    override fun onClick2() {
        page.apply {
            if (!sharedData.hasRestaurant()) {
                page.carouselAdapter.setItem(sharedData.buildPhotoHeader())
                val items = ArrayList<UniversalRvData>()
                val headerData = RestaurantHeaderData().apply {
                        // The title is key_snippet_title from the Init bundle inside the shared
                        // bundle; a missing bundle or key gives empty text.
                        title = TextData((sharedData.bundle.get("Init") as? Bundle)?.getString("key_snippet_title", "") ?: "")
                    }
                items.add(RestaurantBasicInfoRendererData(RestaurantInfoData(headerData)))
                interaction.showItems(items)
                return
            }
            val res = sharedData.restaurant
            // A restaurant with no sections counts as a failed load, reported with an empty
            // message.
            if (CollectionUtils.isNullOrEmpty(res?.sections)) {
                onError("")
                return
            }
            // The early return above means hasRestaurant() is true here, so the flag is always
            // set.
            setFlowOrpFlag(sharedData.hasRestaurant())
            notifyPropertyChanged(187)
            notifyPropertyChanged(356)

            res?.let {
                page.apply {
                    searchText = it.metaData?.name ?: ""
                    notifyPropertyChanged(546)
                    RestaurantShopfrontViewModel.buildRenderList(page, it, renderList)
                    interaction.setItems(renderList)
                }
            }

            carouselAdapter.setItem(sharedData.buildPhotoHeader())
        }
    }

    /** The page has nothing to undo when the presenter's action is cancelled. */
    override fun onCancel() {}

    override fun showRvData(restaurantData: UniversalRvData) = page.interaction.addItem(restaurantData)

    override fun showAds(mobileAds: RestaurantAds) {
        RestaurantShopfrontViewModel.appendSections(page, mobileAds.sections)
    }
}

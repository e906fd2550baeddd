package app.restaurant.detail

import android.os.Bundle

/**
 * The "addphoto" deep link of the restaurant page, run once the user is logged in: opens the photo
 * upload of the page's restaurant with the deep link's bundle.
 */
class AddPhotoRunnable(
    private val page: RestaurantShopfrontViewModel,
    private val deeplink: String,
    private val bundle: Bundle
) : Runnable {
    override fun run() {
        page.getFragmentHost()?.openPhotoUpload(bundle)
    }
}

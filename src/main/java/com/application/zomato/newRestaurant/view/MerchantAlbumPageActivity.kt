/*
 * Fills the photo list with photos from a KnowMoreFetcher, imported here as MerchantPhotosFetcher,
 * in pages of 24.
 */
package com.application.zomato.newRestaurant.view

import app.restaurant.api.KnowMoreFetcher as MerchantPhotosFetcher
import app.presenters.photos.PhotoDataFetcher
import app.presenters.photos.PhotoListActivity

class MerchantAlbumPageActivity : PhotoListActivity() {

    override fun getDataFetcher(): PhotoDataFetcher {
        return MerchantPhotosFetcher()
    }

    override fun getPageSize(): Int {
        return 24
    }

}

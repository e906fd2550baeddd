/*
 * Pairs two photo album holders in one list row of type 134; the second is nullable, so a row can
 * carry one album.
 */
package com.zomato.restaurantkit.newRestaurant.models.kt

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

import app.album.view.PhotoAlbumHolder

class DualPhotoAlbumData (var firstPhotoAlbumData: PhotoAlbumHolder, var secondPhotoAlbumData: PhotoAlbumHolder?) : CustomRestaurantData {

    override fun getType(): Int {
        return 134;
    }
}

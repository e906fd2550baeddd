/*
 * Opens the full-screen gallery when a carousel page is clicked. It keeps only the non-media
 * entries that hold photo details, so the gallery list is shorter than the carousel. It also maps
 * the clicked carousel index onto that shorter list, then starts the gallery intent from the
 * fragment's activity.
 */
package app.nutrition.product.ui

import restaurant.photo.carousel2.PhotoCarouselAdapter
import com.library.zomato.ordering.restaurant.data.CarouselEntity
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import navigation.photos.ServiceHolder

class GalleryOpener(
    private val items: List<CarouselEntity>,
    private val callback: PhotosObserver
) : PhotoCarouselAdapter.PhotoPageListener {
    override fun onPhotoClicked(position: Int) {
        val clickedPosition = position
        var position = position
        val photoList = arrayListOf<ZPhotoDetails>()
        // Media entries are left out of the gallery, so the clicked index skips them.
        items.forEachIndexed { i, entity ->
            if (entity.type == "media") {
                // Position equals the clicked index minus the media entries before it. For
                // example, media at 0 and 1 with index 3 clicked gives gallery index 1.
                if (i < clickedPosition) {
                    position--
                }
            } else {
                (entity.data as? ZPhotoDetails)?.apply {
                    // These calls change the shared photo object in place, so the id set from the
                    // list index by PhotosObserver is overwritten.
                    setExists(true)
                    setId("open_gallery")
                }?.let {
                    photoList.add(it)
                }
            }
        }
        if (position < 0) {
            position = 0
        }
        // The gallery starts only when the observer's fragment is attached and its activity is
        // neither finishing nor destroyed. Otherwise the click does nothing.
        callback.fragment.takeIf { it.isAdded }?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.run {
                startActivity(
                    ServiceHolder.instance?.getPhotoGalleryIntent(this, photoList, position, false, false)
                )
            }
    }
}

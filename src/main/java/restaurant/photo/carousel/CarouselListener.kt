package restaurant.photo.carousel

import android.os.Bundle
import app.video.controls.ui.VideoPlaybackListener

/**
 * What a photo carousel (the restaurant header) tells its host: a tapped photo with the gallery
 * arguments, the page shown, a request for all photos, and the listener for its videos.
 */
interface CarouselListener {

    fun onPhotoClicked(bundle: Bundle)

    fun getCarouselVideoInteraction(): VideoPlaybackListener?

    fun onSeeAllPhotos()

    fun onCurrentItemChanged(position: Int)
}

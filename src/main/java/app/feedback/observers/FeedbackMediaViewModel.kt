/*
 * Relays photo-snippet callbacks to observers as LiveData events. Each listener method wraps its
 * arguments and posts them to a private event source, which is exposed through a read-only
 * LiveData. Selection lists, gallery-open requests and single-photo clicks travel on separate
 * streams, so an observer subscribes only to the stream it handles.
 */
package app.feedback.observers

import androidx.lifecycle.LiveData
import app.feedback.rate.holder.PhotoSnippetViewHolder.PhotoSnippetListener
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.feedback.data.GalleryItemClickEventData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.garsario.photos.photos.model.Photo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner

class FeedbackMediaViewModel : ViewModel(), PhotoSnippetListener {
    private val photosData = SingleLiveEvent<ArrayList<Photo>>()
    val photos: LiveData<ArrayList<Photo>> = photosData

    private val photosPositionData = SingleLiveEvent<Pair<ArrayList<Photo>, Int>>()
    val photosPosition: LiveData<Pair<ArrayList<Photo>, Int>> = photosPositionData

    private val itemClickData = SingleLiveEvent<GalleryItemClickEventData>()
    val itemClick: LiveData<GalleryItemClickEventData> = itemClickData

    val selectedPhotosData = SingleLiveEvent<ArrayList<Photo>>()
    val selectedPhotos: LiveData<ArrayList<Photo>> = selectedPhotosData

    val refreshData = SingleLiveEvent<Void>()
    val refresh: LiveData<Void> = refreshData

    private val textData = SingleLiveEvent<String>()
    val text: LiveData<String> = textData

    override fun onPhotosSelected(photos: ArrayList<Photo>?) {
        photosData.postValue(photos)
    }

    /**
     * Bundles the photo, its position and the owning snippet, which may be null, into one
     * GalleryItemClickEventData so that all three arrive as a single event.
     */
    override fun onPhotoClicked(photo: Photo, position: Int, item: FeedbackMediaSnippetData?) {
        itemClickData.postValue(GalleryItemClickEventData(photo, position, item))
    }

    /**
     * Pairs the list with the position so that both arrive in one event.
     */
    override fun onGalleryOpened(photos: ArrayList<Photo>, position: Int) {
        photosPositionData.postValue(Pair(photos, position))
    }

    /**
     * Returns a new FeedbackMediaViewModel on every create call, whatever modelClass is requested.
     */
    class ViewModelFactory(val owner: LifecycleOwner) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackMediaViewModel() as T
        }
    }
}

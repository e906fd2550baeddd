/*
 * Handles a click on a gallery photo. It toggles the photo in the view model's
 * galleryPhotosFetcher, copies the resulting selection onto the clicked media snippet, publishes a
 * mediaUpdateEvent triple and logs the toggle. Nothing happens while the fragment has no view
 * model.
 */
package app.feedback.observers

import app.analytics6.ReviewEvents
import app.di.ProviderRegistry
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.data.GalleryItemClickEventData
import androidx.lifecycle.Observer

internal class GalleryClickObserver(private val fragment: FeedbackFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        fragment.viewModel?.apply {
            with(data as GalleryItemClickEventData) {
                // The event must be a GalleryItemClickEventData with a non-null photo; otherwise
                // the cast or the !! throws.
                val photo = photo!!
                val index = index
                val feedbackMediaSnippetData = feedbackMediaSnippetData
                galleryPhotosFetcher.apply {
                    toggleSelection(photo)
                    feedbackMediaSnippetData?.selectedPhotoList = selectedPhotos
                }

                mediaUpdateEvent.value = Triple(photo, index, feedbackMediaSnippetData)
                // Set after the event is published. With a pageSize of 20, index 5 marks the photo
                // as preloaded and index 20 does not.
                photo.isPreloaded = index < galleryPhotosFetcher.pageSize

                // Logged only when a provider is registered.
                if (ProviderRegistry.provider != null) {
                    ReviewEvents.instance.logPreloadedImageToggle(
                        photo.isSelected(),
                        "post_order_flow",
                        resId,
                        tabId,
                        repo.starter.rating?.toDouble(),
                        photo.imageUri,
                        index,
                        photo.isPreloaded
                    )
                }
            }
        }
    }
}

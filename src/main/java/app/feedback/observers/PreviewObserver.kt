/*
 * Turns a triple of photo, index and optional media snippet into a SelectedGalleryItemPayload. It
 * passes the payload to um.e4, together with the fragment's adapter and a predicate that matches
 * FeedbackMediaSnippetData items.
 */
package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import androidx.lifecycle.Observer

internal class PreviewObserver(private val fragment: FeedbackFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        with(data as Triple<Photo, Int, FeedbackMediaSnippetData?>) {
            // The selection is taken from the snippet's own list first, then from the fetcher's
            // selectedPhotos, then from a new empty list, so a payload is built even when there is
            // no view model.
            um.e4(
                fragment.adapter,
                SelectedGalleryItemPayload(
                    first,
                    second,
                    (third?.selectedPhotoList as ArrayList<Photo>?) ?: fragment.viewModel?.galleryPhotosFetcher?.selectedPhotos ?: ArrayList()
                )
            ) { item: UniversalRvData -> item is FeedbackMediaSnippetData }
        }
    }
}

/*
 * Reacts to a new photo selection by passing payloads to um.e4, each time with the fragment's
 * adapter and a predicate that matches FeedbackMediaSnippetData items.
 */
package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import androidx.lifecycle.Observer

internal class SelectedMediaObserver(private val fragment: FeedbackFragment) : Observer<Any?> {
    override fun onChanged(selectedPhotos: Any?) {
        val list = selectedPhotos as ArrayList<Photo>?
        if (!list.isNullOrEmpty()) {
            um.e4(fragment.adapter, SelectedMediaPayload(list)) { item: UniversalRvData -> item is FeedbackMediaSnippetData }
            um.e4(fragment.adapter, PreviewTextPayload(list.size)) { item: UniversalRvData -> item is FeedbackMediaSnippetData }

            // Stored only for a non-empty list, so the fetcher keeps its previous selection when
            // the list is null or empty.
            fragment.viewModel?.galleryPhotosFetcher?.selectedPhotos = list
        } else {
            // A null or empty selection sends only a count of 0, with no SelectedMediaPayload.
            um.e4(fragment.adapter, PreviewTextPayload(0)) { item: UniversalRvData -> item is FeedbackMediaSnippetData }
        }
    }
}

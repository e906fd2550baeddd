/*
 * Connects the list's load-more hooks to the collection view model, which alone decides whether
 * paging is enabled.
 */
package app.collections.listeners

import app.home.observers.LoaderRendererProvider
import com.application.zomato.collections.v14.views.CollectionDetailsFragment

class CollectionLoadMoreAdapter(val fragment: CollectionDetailsFragment) :
    LoaderRendererProvider() {
    override fun isLoadMoreEnabled(): Boolean {
        return fragment.collectionDetailsViewModel.shouldfetchMoreData()
    }

    override fun handleLoadMorePayload(payload: Any?) {
        // The payload is unused, and the view model's current next start point is passed back to
        // its own setter.
        fragment.collectionDetailsViewModel.setNextStartPoint(
            fragment.collectionDetailsViewModel.getNextStartPoint()
        )
    }
}

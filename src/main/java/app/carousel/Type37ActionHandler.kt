/*
 * Bridges type 37 snippet callbacks to the adapter's interaction. A right button click forwards
 * the action and snippet data, while an item click tracks the snippet and then reports the
 * carousel item.
 */
package app.carousel

import android.view.ViewGroup
import app.core.state.AppBridgeHolder
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet
import f.b.b.a.tracking.TrackingHolder as TrackingData
import f.j.b.f.h.a.X3 as track
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37

class Type37ActionHandler(val carouselState: SnippetPagerAdapter, val container: ViewGroup, val snippetData: ImageTextSnippetDataType37, val itemInfo: CarouselItem) : ImageTextType37Snippet.Type37Interaction {
    override fun onRightButtonClick(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?) {
        // Prefers the data that arrives with the click and falls back to the snippet data given at
        // construction when it is null.
        carouselState.interaction?.onCarouselGalleryItemActionButtonClicked(clickAction, data ?: snippetData)
    }

    override fun onItemClick(itemData: ActionItemData?) {
        // The safe cast turns snippet data of any other type into null instead of throwing.
        AppBridgeHolder.bridge?.trackingHandler?.track(snippetData as? TrackingData)
        carouselState.interaction?.onCarouselGalleryItemClicked(itemInfo)
    }

}

/*
 * On a type 48 action click, this tracks the data passed with the click and then reports the
 * carousel item to the adapter's interaction as a plain item click.
 */
package app.carousel

import android.view.ViewGroup
import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder as TrackingData
import f.j.b.f.h.a.X3 as track
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import snippets.imagetext.type48.ImageTextSnippetView

class Type48ActionHandler(val carouselState: SnippetPagerAdapter, val container: ViewGroup, val itemInfo: CarouselItem, data: ImageTextSnippetDataType48) : ImageTextSnippetView.Interaction {
    override fun onActionClicked(itemData: ActionItemData?, data: ImageTextSnippetDataType48?) {
        // The action item is not forwarded. Data that is null or of another type reaches the
        // tracking call as null.
        AppBridgeHolder.bridge?.trackingHandler?.track(data as? TrackingData)
        carouselState.interaction?.onCarouselGalleryItemClicked(itemInfo)
    }

}

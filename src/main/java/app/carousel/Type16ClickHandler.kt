/*
 * Handles a type 16 snippet click by sending the clicked data to the bridge's tracking handler and
 * then reporting the carousel item to the adapter's interaction.
 */
package app.carousel

import android.view.ViewGroup
import app.core.state.AppBridgeHolder
import app.imagetext.type16.ImageTextType16Listener
import f.j.b.f.h.a.X3 as track
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16

class Type16ClickHandler(val carouselState: SnippetPagerAdapter, val container: ViewGroup, val itemInfo: CarouselItem, data: ImageTextSnippetDataType16) : ImageTextType16Listener {

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        // Tracking runs before the click is forwarded, and it is skipped when the bridge or its
        // tracking handler is null.
        AppBridgeHolder.bridge?.trackingHandler?.track(dataType16)
        carouselState.interaction?.onCarouselGalleryItemClicked(itemInfo)
    }
}

/*
 * Adds a callback for a tapped rail item to the selective video controls listener.
 */
package app.ui.kit.core.snippets.views.imagetext.vallavo

import video.snippet.VideoSelectiveControlsType1Renderer.VideoSelectiveControlsType1Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData

interface ItemInteractionListener: VideoSelectiveControlsType1Listener {
    fun onItemClicked(item: RailItemsData?)
}

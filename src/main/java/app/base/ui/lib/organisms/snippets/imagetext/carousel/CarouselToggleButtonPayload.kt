package app.base.ui.lib.organisms.snippets.imagetext.carousel

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Payload for a carousel gallery row: the toggle button of the carousel item at position changed.
 */
data class CarouselToggleButtonPayload(val toggleButton: ToggleButtonData?, val position: Int)

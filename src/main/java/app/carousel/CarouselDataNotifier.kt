/*
 * Pairs optional toggle button data with a position.
 */
package app.carousel

import com.zomato.ui.lib.data.button.ToggleButtonData

data class CarouselDataNotifier(
        val data: ToggleButtonData? = null,
        val position: Int
)

package app.ui.callbacks

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Told when a toggle button is tapped; the button's data already holds its new selected state,
 * and the source id names the snippet or screen that holds the button.
 */
interface ToggleListener {
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String)
}

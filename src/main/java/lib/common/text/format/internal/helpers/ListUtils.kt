package lib.common.text.format.internal.helpers

import app.core.json.AppBridge

/**
 * Text helpers that go through the platform bridge.
 */
object ListUtils {
    /**
     * Builds the display text of a raw string with the bridge's styling (markup, links); null
     * reads as empty.
     */
    fun formatText(bridge: AppBridge, text: String?): CharSequence =
        bridge.buildStyledText(text, null, null, null, null)
}

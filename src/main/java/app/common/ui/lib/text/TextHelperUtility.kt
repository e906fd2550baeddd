package app.common.ui.lib.text

import app.core.state.AppBridgeHolder

object TextHelperUtility {
    /**
     * Styles the text through the app bridge (HTML is converted only when asked); without a bridge
     * the text is returned as it is.
     */
    @JvmStatic
    fun formatText(text: String, convertHtml: Boolean): CharSequence =
        AppBridgeHolder.bridge?.buildStyledText(text, convertHtml, null, null, null) ?: text
}

package app.vendor.common.text.format.utils

import app.core.json.AppBridge

/**
 * The text to show for a snippet's text: styled (markup resolved) through the bridge; null text gives null.
 */
fun AppBridge.resolveText(text: String?): CharSequence? =
    text?.let { buildStyledText(it, null, null, null, null) }

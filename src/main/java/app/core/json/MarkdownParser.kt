package app.core.json

import android.content.Context

/**
 * Renders markdown text through the bridge's styled-text builder; null text gives null.
 */
fun AppBridge.parseMarkdown(text: String?, context: Context?): CharSequence? =
    text?.let { buildStyledText(it, false, context, null, null) }

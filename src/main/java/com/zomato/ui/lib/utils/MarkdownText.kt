package com.zomato.ui.lib.utils

import android.view.View
import app.core.state.AppBridgeHolder
import app.snippet.types.DashedUnderlineConfig
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData

/**
 * Sets [markdownTextData] on the view; with [useMarkdown] its text is parsed as markdown first,
 * drawing underlined parts with [dashedUnderlineConfig] when given.
 */
fun ZTextView?.setMarkdownTextData(
    markdownTextData: ZTextData?,
    useMarkdown: Boolean,
    dashedUnderlineConfig: DashedUnderlineConfig? = null,
    emptyVisibility: Int = View.GONE,
) {
    this ?: return
    val text = markdownTextData?.text
    if (!useMarkdown || text.isNullOrEmpty()) {
        setZTextData(this, markdownTextData, emptyVisibility)
        return
    }
    val styled = AppBridgeHolder.bridge?.buildStyledText(text.toString(), false, context, 1, dashedUnderlineConfig)
    setZTextData(this, ZTextData.createWithText(styled ?: text, markdownTextData), emptyVisibility)
}

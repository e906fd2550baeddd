package app.ui.rv.snippets.ticker

/** The same renderer as app.ui.text.item.BottomImageSubtitleVR, under the name its callers use. */
typealias BottomImageSubtitleRenderer = app.ui.text.item.BottomImageSubtitleVR

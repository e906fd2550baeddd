package app.ui.rv.snippets.ticker

import app.ui.text.item.BottomImageSubtitleVR

/** The same renderer as app.ui.text.item.BottomImageSubtitleVR, under the name its callers use. */
typealias BottomImageSubtitleRenderer = BottomImageSubtitleVR

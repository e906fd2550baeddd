package app.ui.rv.snippets.item

/** The same listener as app.ui.text.item.HorizontalOverlayClickListener, under the name its callers use. */
internal typealias ActionClickListener = app.ui.text.item.HorizontalOverlayClickListener

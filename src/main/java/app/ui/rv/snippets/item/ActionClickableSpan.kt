package app.ui.rv.snippets.item

/** The same span as app.ui.text.item.HorizontalOverlaySpan, under the name its callers use. */
internal typealias ActionClickableSpan = app.ui.text.item.HorizontalOverlaySpan

package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType4Delegate, under the name its callers use. */
typealias ImageTextType4Renderer = app.ui.rv.snippets.ImageTextType4Delegate

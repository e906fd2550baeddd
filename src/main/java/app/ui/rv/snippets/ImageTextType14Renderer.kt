package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType14Delegate, under the name its callers use. */
typealias ImageTextType14Renderer = app.ui.rv.snippets.ImageTextType14Delegate

package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType39Delegate, under the name its callers use. */
typealias ImageTextType39Renderer = app.ui.rv.snippets.ImageTextType39Delegate

package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType20Renderer, under the name its callers use. */
typealias ImageTextType20Delegate = app.ui.rv.snippets.ImageTextType20Renderer

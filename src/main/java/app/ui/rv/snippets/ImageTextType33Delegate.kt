package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType33Renderer, under the name its callers use. */
typealias ImageTextType33Delegate = app.ui.rv.snippets.ImageTextType33Renderer

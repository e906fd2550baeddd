package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType5Delegate, under the name its callers use. */
typealias ImageTextType5Renderer = app.ui.rv.snippets.ImageTextType5Delegate

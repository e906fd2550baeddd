package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType27Delegate, under the name its callers use. */
typealias ImageTextType27Renderer = app.ui.rv.snippets.ImageTextType27Delegate

package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType26Renderer, under the name its callers use. */
typealias ImageTextType26Delegate = app.ui.rv.snippets.ImageTextType26Renderer

package app.ui.rv.snippets

/** The same renderer as app.ui.rv.snippets.ImageTextType2Adapter, under the name its callers use. */
typealias ImageTextType2Delegate = app.ui.rv.snippets.ImageTextType2Adapter

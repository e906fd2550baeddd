package app.ui.rv.snippets

/** The image-text type 19 renderer (V2ImageTextType19Delegate, whose callback is optional), under the name the crystal renderer list uses. */
typealias ImageTextType19Renderer = app.ui.rv.snippets.V2ImageTextType19Delegate

package app.ui.rv.snippets

/**
 * The image-text type 1 renderer (ImageTextType1Delegate) under the name the menu's renderer lists use, as
 * ImageTextType34Renderer is for the crystal page; takes the interaction and, inside rails, the items per screen.
 */
typealias ImageTextType34Delegate = ImageTextType1Delegate

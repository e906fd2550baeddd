package app.ui.rv.snippets

/**
 * The crystal page's image-text type 1 renderer (ImageTextType1Delegate), under the name its renderer lists use;
 * takes the interaction and, inside rails, the number of items per screen.
 */
typealias ImageTextType34Renderer = ImageTextType1Delegate

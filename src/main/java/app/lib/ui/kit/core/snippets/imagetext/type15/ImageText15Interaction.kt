package app.lib.ui.kit.core.snippets.imagetext.type15

/**
 * Takes the clicks of the cart's image-text type 15 rows; the cart view model is one.
 */
interface ImageText15Interaction

package app.cart.rv

/**
 * The separator row renderer (SnippetConfigSeparatorType: line, line_2, line_end_to_end, dashed, thick),
 * SeparatorSnippetRenderer, under the name the menu's renderer list uses.
 */
typealias CartItemRenderer = app.ui.cost.SeparatorSnippetRenderer

package app.ui.snippet.textwithicon

/**
 * The text-with-icon row's action listener under the package-level name its hosts import.
 */
typealias ActionListener = SnippetSimpleTextWithIconViewModel.ActionListener

package app.ui.android.nocontent

/** The no-content (empty state) view's data, SnippetStyle, under the name the menu's data builder uses. */
typealias NoContentViewData = app.snippet.style.SnippetStyle

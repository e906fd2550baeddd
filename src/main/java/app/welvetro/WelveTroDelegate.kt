package app.welvetro

/**
 * The multi-line text snippet (MultilineTextSnippetDataType1) renderer, MultilineSnippetAdapter, under the name
 * the menu's renderer list uses; with no interaction given, its rows take no clicks.
 */
typealias WelveTroDelegate = app.ui.snippet.multiline.MultilineSnippetAdapter

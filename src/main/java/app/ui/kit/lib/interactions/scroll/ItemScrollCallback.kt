package app.ui.kit.lib.interactions.scroll

/** The screen's item scroll listener (onItemScrolled), under the name the search screen uses. */
typealias ItemScrollCallback = app.ui.snippet.listener.ScrollListener

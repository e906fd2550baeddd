package app.shared.ui.lib.snippets.common.media.contract

/**
 * A snippet view that plays media and is paused and resumed with the screen that shows it.
 */
interface PausableSnippet {
    fun pause()
    fun resume()
}

package app.ui.snippet.listener

/**
 * Holder interface for the number of visible cards.
 */
interface VisibleCardsHolder {

    /**
     * Float indicating visible cards.
     */
    var visibleCards: Float?
}

package app.identifier

/**
 * What a card binding (item card: image, title, subtitle on a coloured container) reads from its
 * model. Colours are ARGB ints, the height is in pixels, and a null visibility shows the card.
 */
interface CardData {
    fun getImageUrl(): String?

    fun getTitle(): String?

    fun getTitleColor(): Int

    fun getSubtitle(): String?

    fun getSubtitleColor(): Int

    fun getHeight(): Int

    fun getVisibility(): Int?

    fun getBackgroundColor(): Int
}

package app.feed.items

/**
 * Supplies a deeplink and image URL; either may be null or empty.
 */
interface DeeplinkSource {
    val deeplink: String?
    val imageUrl: String?
}

package app.feed.items

/**
 * Supplies a deeplink and image URL as non-null strings; empty values are not excluded.
 */
interface DeeplinkSource {
    val deeplink: String
    val imageUrl: String
}

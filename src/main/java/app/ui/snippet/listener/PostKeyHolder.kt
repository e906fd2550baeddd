package app.ui.snippet.listener

/**
 * <code>PostKeyHolder</code> is an item having a post key.
 */
interface PostKeyHolder {
    /**
     * Nullable key tied to the item.
     */
    val postKey: String?
}

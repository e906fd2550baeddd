/*
 * Sealed hierarchy whose three subclasses add no members and only forward type, subtitle and
 * payload to the base, so a when over it can be exhaustive.
 */
package app.feed.items

sealed class FeedItemBase(
    val type: String,
    val subtitle: String?,
    val payload: Any?
) {

    class DividerItem(type: String, subtitle: String?, payload: Any?) : FeedItemBase(type, subtitle, payload) {

    }

    class HeaderItem2(type: String, subtitle: String?, payload: Any?) : FeedItemBase(type, subtitle, payload) {

    }

    class FooterItem2(type: String, subtitle: String?, payload: Any?) : FeedItemBase(type, subtitle, payload) {
    }
}

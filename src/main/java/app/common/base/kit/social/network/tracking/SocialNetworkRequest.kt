package app.common.base.kit.social.network.tracking

/**
 * A user action that has started (a booking made or changed): its request code, the user's id,
 * a tag and the request itself, as the action listeners receive them.
 */
class SocialNetworkRequest(val requestCode: Int, val id: Int, val tag: String, val data: Any?)

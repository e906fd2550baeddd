package app.common.base.kit.social.network.tracking

/**
 * The outcome of a user action: request code, user id, entity id, the response, position,
 * success and tag, as the action listeners receive them.
 */
class SocialNetworkResult(
    val requestCode: Int,
    val userId: Int,
    val entityId: Int,
    val data: Any?,
    val position: Int,
    val success: Boolean,
    val tag: String
)

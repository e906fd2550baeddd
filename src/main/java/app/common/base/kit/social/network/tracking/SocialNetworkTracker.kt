package app.common.base.kit.social.network.tracking

import app.eventbus.UploadActionHelper

/**
 * Tells the registered action listeners (the restaurant page, the profile, ...) that an action
 * started or ended, through the app's listener list in UploadActionHelper.
 */
object SocialNetworkTracker {
    fun sendRequest(request: SocialNetworkRequest) {
        UploadActionHelper.notifyListenersStarted(request.requestCode, request.id, request.tag, request.data)
    }

    fun sendResult(result: SocialNetworkResult) {
        UploadActionHelper.notifyListeners(
            result.requestCode, result.userId, result.entityId, result.data, result.position, result.success, result.tag
        )
    }
}

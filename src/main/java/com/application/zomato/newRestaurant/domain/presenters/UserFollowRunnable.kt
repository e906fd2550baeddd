/*
 * When run, asks UploadActionHelper to follow or unfollow a user, sending 1 to follow and 0 to
 * unfollow; a null user sends nothing.
 */
package com.application.zomato.newRestaurant.domain.presenters

import app.eventbus.UploadActionHelper
import com.zomato.zdatakit.userModals.UserCompact

class UserFollowRunnable(private val user: UserCompact?, private val follow: Boolean) : Runnable {
    override fun run() {
        if (user == null) {
            return
        }
        UploadActionHelper.followUser(user.id, if (follow) 1 else 0)
    }
}

/*
 * Supplies a NotificationDispatcher on demand: each invoke call builds a new dispatcher from the
 * held controller's context and tracker, wrapped in NotificationControllerInteractionImpl, plus
 * the dispatcher settings from the controller's config.
 */
package com.zomato.notifications

import app.notifications.NotificationsController
import notification.dispatch.NotificationDispatcher
import com.zomato.notifications.notification.parser.NotificationControllerInteractionImpl
import kotlin.jvm.functions.Function0

class NotificationsKitNotificationControllerClosure2(private val controller: NotificationsController) :
    Function0<NotificationDispatcher> {
    override fun invoke(): NotificationDispatcher {
        return NotificationDispatcher(
            NotificationControllerInteractionImpl(
                controller.context,
                controller.tracker
            ), controller.config.dispatcherSettings()
        )
    }
}

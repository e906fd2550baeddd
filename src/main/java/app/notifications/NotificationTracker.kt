/*
 * The tracker the notifications controller holds and sends refreshed push tokens to. It declares
 * nothing beyond PayloadSource.
 */
package app.notifications

import notification.dispatch.PayloadSource

interface NotificationTracker : PayloadSource

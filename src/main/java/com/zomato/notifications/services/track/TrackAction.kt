/*
 * Each value carries the string form used as the action when a notification is tracked.
 */
package com.zomato.notifications.services.track

enum class TrackAction(val action: String) {
    ACTION_CLICKED("clicked"),
    ACTION_RECEIVED("received")
}

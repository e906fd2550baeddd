/*
 * Raised when a notification channel id has not been registered; the message includes the id.
 */
package com.zomato.notifications.notification.channels

class ChannelNotRegisteredException(id: String) :
    Exception("Channel with $id not found.")

/*
 * Holds the settings of one notification channel: its id, display name, importance and
 * description.
 */
package com.zomato.notifications.notification.channels

class AppNotificationChannel(
    val channelId: String,
    val channelName: String,
    /**
     * Relative priority of notifications posted to this channel.
     */
    val importance: Importance,
    val description: String = ""
) {
    enum class Importance {
        IMPORTANCE_MIN, IMPORTANCE_LOW, IMPORTANCE_DEFAULT, IMPORTANCE_HIGH
    }

    /**
     * Chains through the three-argument constructor, so a channel made from only an id and a name
     * gets IMPORTANCE_DEFAULT and an empty description.
     */
    constructor(id: String, name: String) : this(id, name, "")
    constructor(id: String, name: String, description: String) : this(
        id,
        name,
        Importance.IMPORTANCE_DEFAULT,
        description
    )

    companion object {
    }
}

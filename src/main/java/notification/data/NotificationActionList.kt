package notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.notifications.notification.data.NotificationAction

/**
 * The buttons of a push notification, as the payload's "action_buttons" JSON carries them; a
 * button that is absent stays null.
 */
class NotificationActionList {
    @SerializedName("primary_button")
    @Expose
    val primaryButton: NotificationAction? = null

    @SerializedName("secondary_button")
    @Expose
    val secondaryButton: NotificationAction? = null

    @SerializedName("tertiary_button")
    @Expose
    val tertiaryButton: NotificationAction? = null
}

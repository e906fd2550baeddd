package app.tracking.events

/**
 * A user action on social content (follow, like, share, delete...), told to the rest of the app
 * through [ActionEventDispatcher]: [actionType] names the action, [userId] who did it, [targetId]
 * what it was done to, [data] the server's answer, [extra] an action-specific value (like type,
 * -1 or 0 when unused), [success] whether the call worked and [label] an optional tracking label.
 */
data class ActionEvent(
    val actionType: Int,
    val userId: Int,
    val targetId: Int,
    val data: Any?,
    val extra: Int,
    val success: Boolean,
    val label: String?
)

/*
 * Builds a SimpleEvent from up to six text fields and sends it at once, with logPhotoViewed as a
 * fixed preset.
 */
package app.analytics6

import app.analytics2.SimpleEvent

class PhotoEvents {

    companion object {

        fun sendEvent(eventName: String?, category: String? = "", detail: String? = "", extra: String? = "", value: String? = "", action: String? = "") {
            SimpleEvent.builder().apply {
                this.eventName = eventName
                this.category = category
                this.detail = detail
                this.extra = extra
                this.value = value
                this.action = action
                send()
            }
        }

        fun logPhotoViewed(count: Int, tabTitle: String?) {
            // Arguments go by position, so tabTitle becomes the category, "restaurant" the detail,
            // count the extra and "button_tap" the value, while action keeps its default of "".
            sendEvent("view_event_photos", tabTitle, "restaurant", count.toString(), "button_tap")
        }
    }
}

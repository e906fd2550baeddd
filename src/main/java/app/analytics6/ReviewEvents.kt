/*
 * Sends review-screen analytics as AnalyticsEvents with an event name and up to eight text
 * variables. Every public method turns its arguments into strings and passes them by position to
 * the private logEvent, which builds and sends the event in one step. Callers reach the methods
 * through the shared instance.
 */
package app.analytics6

import app.analytics2.AnalyticsEvent

class ReviewEvents {

    companion object {
        /**
         * Exposed as a plain static field, so Java callers read ReviewEvents.instance without
         * going through Companion.
         */
        @JvmField
        val instance = ReviewEvents()
    }

    /**
     * Variables 1 to 6 are set as builder properties, but 7 and 8 only through putVariable. Any
     * variable left out is sent as "".
     */
    private fun logEvent(eventName: String, variable1: String = "", variable2: String = "", variable3: String = "", variable4: String = "",
                         variable5: String = "", variable6: String = "", variable7: String = "", variable8: String = "") {
        AnalyticsEvent.builder().apply {
            this.eventName = eventName
            this.variable1 = variable1
            this.variable2 = variable2
            this.variable3 = variable3
            this.variable4 = variable4
            this.variable5 = variable5
            this.variable6 = variable6
            this.putVariable(7, variable7)
            this.putVariable(8, variable8)
            send()
        }
    }

    /**
     * Both branches send the same seven values and differ only in the event name: index, preType,
     * position, imageId, source, selectCount and reviewSearchable fill variables 1 to 7. A null
     * index, preType or position goes through toString and is sent as the text "null".
     */
    fun logPreloadedImageToggle(isSelected: Boolean, source: String, index: Int?, preType: String?, position: Double?, imageId: String, selectCount: Int, reviewSearchable: Boolean) {
        when (isSelected) {
            true -> logEvent("review_preloaded_image_selected", index.toString(), preType.toString(), position.toString(), imageId, source, selectCount.toString(), reviewSearchable.toString())
            else -> logEvent("review_preloaded_image_deselected", index.toString(), preType.toString(), position.toString(), imageId, source, selectCount.toString(), reviewSearchable.toString())
        }
    }

    /**
     * Here nulls become "" instead of "null". index goes to variable 1, postType to 2, mediaPos to
     * 3, then actionType and source to 4 and 5.
     */
    fun logActionSheetEngaged(index: Int?, postType: String?, mediaPos: Int?, actionType: String, source: String) {
        val mediaId = index?.toString() ?: ""
        val reviewSearchable = postType ?: ""
        val selectCount = mediaPos?.toString() ?: ""

        logEvent("review_action_sheet_engaged", mediaId, reviewSearchable, selectCount, actionType, source)
    }

    fun logUserReviewsTapped(intent: Int, index: Int, pageIdentifer: String, caretPosition: Double) {
        // Order differs from the parameter list: intent fills variable 1, pageIdentifer 2, index 3
        // and caretPosition 4, with a Double such as 0.5 sent as "0.5".
        logEvent("UserReviewsTapped", intent.toString(), pageIdentifer, index.toString(), caretPosition.toString())
    }

    /** Sends a count (as text) in variable 1 under the given event name. */
    fun trackDraftsAnalysis(eventName: String, count: String) {
        logEvent(eventName, count)
    }
}

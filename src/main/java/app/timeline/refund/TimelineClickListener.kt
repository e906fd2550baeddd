/*
 * Toggles a collapsible TimelineType2VH between expanded and collapsed on click. It flips the
 * isExpanded flag on the view-holder's data, rotates the header icon, animates the content and
 * refreshes padding and the header separator. It then logs an analytics event. The view-holder
 * helpers are called only after the flip, and tracking reports the new state.
 */
package app.timeline.refund

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import app.analytics.AnalyticsTracker
import app.core.json.JsonHelpers
import app.network.ResponseParser
import app.uikit.TrackingHelper
import com.zomato.ui.lib.atom.ZIconFontTextView

/**
 * Click listener for expand/collapse toggle.
 */
class TimelineClickListener(
    val timelineVh: TimelineType2VH
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (timelineVh.data?.isCollapsible == true) {
            // A null flag counts as expanded, so the first click on such data sets it to false and
            // collapses.
            val currentExpanded = timelineVh.data?.isExpanded ?: true
            timelineVh.data?.isExpanded = !currentExpanded

            val iconView = timelineVh.findViewById<ZIconFontTextView>(R.id.right_icon_timeline_type_2)
            val isExpanded = timelineVh.data?.isExpanded ?: false

            // Rotate icon: 180° when expanded, 0° when collapsed
            val targetRotation = if (isExpanded) 180f else 0f

            iconView.animate()
                .rotation(targetRotation)
                .setDuration(300)
                .start()

            timelineVh.animateContentVisibility()

            timelineVh.updateContainerPadding()
            timelineVh.updateHeaderSeparator()

            // Analytics tracking
            val headerRightIcon = timelineVh.data?.header?.rightIcon
            // Tracking parses the first tracking entry's common payload into a map and merges in
            // its tap payload. It then sets var6 to expand or collapse from the new state. Nothing
            // is logged when the icon is absent, tracking is disabled or parsing returns null.
            if (headerRightIcon != null && !headerRightIcon.disableClickTracking()) {
                val commonPayload = headerRightIcon.trackingDataList?.firstOrNull()?.commonPayload
                val map = ResponseParser.fromJson(commonPayload, HashMap<String, Any>().javaClass)
                if (map != null) {
                    JsonHelpers.mergeJson(
                        map,
                        headerRightIcon.trackingDataList?.firstOrNull()?.eventNames?.tapPayload
                    )
                    map["var6"] = if (timelineVh.data?.isExpanded == true) "expand" else "collapse"
                    val analyticsEvent = TrackingHelper.buildEvent(map)
                    AnalyticsTracker.track(analyticsEvent, "")
                }
            }
        }
    }
}

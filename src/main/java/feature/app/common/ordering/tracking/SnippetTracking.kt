package feature.app.common.ordering.tracking

import app.core.json.TrackingHandler
import app.uikit.TrackingHelper

/**
 * The tracker that ordering snippets send their click and impression tracking through: the app's
 * tracking helper.
 */
object SnippetTracking {
    @JvmStatic
    val tracker: TrackingHandler
        get() = TrackingHelper
}

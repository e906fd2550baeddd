/*
 * Wraps an optional ctl id that can be read from an Android Bundle.
 */
package app.search.dates.model

import android.os.Bundle

class CtlId (
    val ctlId: String? = null
) {
    companion object {
        const val CTL_ID_KEY = "ctl_id"
    }

    /**
     * A null Bundle or a missing ctl_id key leaves ctlId null.
     */
    constructor(arguments: Bundle?) : this(
        ctlId = arguments?.getString(CTL_ID_KEY)
    )
}

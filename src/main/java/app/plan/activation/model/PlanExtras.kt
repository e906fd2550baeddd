/*
 * Holds the plan page's launch options, given either directly or read from a Bundle.
 */
package app.plan.activation.model

import android.os.Bundle

class PlanExtras(val params: String?, @JvmField val startForResult: Boolean = false) {

    /**
     * A null bundle yields null params and startForResult false.
     */
    constructor(bundle: Bundle?) : this(
            bundle?.getString("extra_params"),
            bundle?.getBoolean(KEY_START_FOR_RESULT) ?: false)

    companion object {
        const val KEY_START_FOR_RESULT = "start_for_result"
    }
}

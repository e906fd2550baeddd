package app.consumer.main.gold.utils

import android.net.Uri

/**
 * Whether a plan widget's url can carry the plan's query parameters (plan_id, amount): only a
 * hierarchical uri has a query to read.
 */
object PlanUrlValidator {
    fun isValid(uri: Uri?): Boolean = uri != null && uri.isHierarchical
}

/*
 * Mutable holder of nullable result fields, all of which start null.
 */
package edition.dashboard.model

class DashboardMeta {
    var success: Boolean? = null
    var code: Int? = null
    var status: String? = null
    var message: String? = null
    var errorTitle: String? = null
    var errorSubtitle: String? = null
}

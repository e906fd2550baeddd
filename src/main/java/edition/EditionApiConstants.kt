package edition

/**
 * Endpoints of the edition dashboard, relative to the API base url: the primary call loads the
 * card and the page, the secondary one the summary sections below it.
 */
object EditionApiConstants {
    const val primaryDashboardEndpoint = "edition/dashboard/page"
    const val secondaryDashboardEndpoint = "edition/dashboard/summary"
}

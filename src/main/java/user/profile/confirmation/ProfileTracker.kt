/*
 * Analytics hooks for profile link, email and company actions; ProfileAnalyticsTracker implements
 * them.
 */
package user.profile.confirmation

interface ProfileTracker {
    fun trackUnlinkClicked()
    fun trackEmailClicked(state: String)
    fun trackRemoveCompanyClicked()
    fun trackLinkedProfileLoaded(source: String)
    fun trackUnlinkCancelClicked()
    fun trackRemoveCompanyCancelClicked()
}

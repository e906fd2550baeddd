/*
 * Supplies the user details that event properties read through FwAnalytics.provider.
 */
package f.b.analytics

interface UserInfoProvider {

    fun getSdkVersion(): String?
    fun getUserId(): String?
    fun isLoggedIn(): Boolean

    fun getBeneficiaryName(): String?
}

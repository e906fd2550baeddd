/*
 * Supplies the analytics user info from stored preferences, using an empty string or false when a
 * key is absent, and returns a fixed SDK version string.
 */
package app.prefs

import f.b.analytics.UserInfoProvider
import app.utils.BasePreferencesManager

internal class FwPreferencesProvider : UserInfoProvider {
    override fun getUserId(): String = BasePreferencesManager.getString("fw_user_id", "")

    /**
     * Logged-in status is read from the fw_e2z_enabled flag.
     */
    override fun isLoggedIn(): Boolean = BasePreferencesManager.getBoolean("fw_e2z_enabled", false)

    override fun getBeneficiaryName(): String = BasePreferencesManager.getString("fw_beneficiary_name", "")

    override fun getSdkVersion(): String = "3.2.7"
}

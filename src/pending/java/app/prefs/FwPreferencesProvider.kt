package app.prefs

import f.b.analytics.UserInfoProvider
import app.utils.BasePreferencesManager

/**
 * Reads analytics user info from shared preferences, with empty or false defaults when a key is
 * unset.
 */
internal class FwPreferencesProvider : UserInfoProvider {
    override val userId: String
        get() = BasePreferencesManager.getString("fw_user_id", "")

    /**
     * Logged-in state is read from the "fw_e2z_enabled" flag.
     */
    override val isLoggedIn: Boolean
        get() = BasePreferencesManager.getBoolean("fw_e2z_enabled", false)

    override val beneficiaryName: String
        get() = BasePreferencesManager.getString("fw_beneficiary_name", "")

    override val sdkVersion: String
        get() = "3.2.7"
}

/*
 * Reads stored tokens from Prefs and decides whether the newer access token may be used;
 * isZomatoTokenValid requires a legacy session before it checks anything else.
 */
package app.config.token

import app.utils.Prefs

object AuthTokenUtils {
    @JvmStatic
    fun getOldAccessToken(): String {
        return Prefs.getString("access_token", "")
    }

    @JvmStatic
    fun getZomatoAccessToken(): String {
        return Prefs.getString("zomato_access_token", "")
    }

    @JvmStatic
    fun isLegacySession(): Boolean {
        val oldAccessToken = getOldAccessToken()
        // Both conditions must hold, and a uid that was never stored reads as 0, so it fails this
        // check.
        return oldAccessToken.isNotEmpty() && Prefs.getInt("uid", 0) != 0
    }

    @JvmStatic
    fun isZomatoTokenValid(): Boolean {
        if (!isLegacySession()) {
            return false
        }
        // Last update time lies in the future
        if(getZomatoAccessToken().isNotEmpty() && Prefs.getLong("token_last_updated_at", 0) > System.currentTimeMillis()) {
            return true
        }
        // Token has expired or expires in less than 1 hour
        if (getZomatoAccessToken().isNotEmpty()) {
            val expiresAt = Prefs.getString("token_expires_at", "")
            if (expiresAt.isNotEmpty()) {
                // Expiry is stored as seconds and is scaled to milliseconds to compare with
                // currentTimeMillis; a non-numeric string makes toLong throw
                // NumberFormatException.
                val tokenExpiresAt = Prefs.getString("token_expires_at", "").toLong() * 1000
                val expiryIn = tokenExpiresAt - System.currentTimeMillis()
                return expiryIn <= 60 * 60 * 1000
            }
        }
        return false
    }
}

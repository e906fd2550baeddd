/*
 * Holds a Facebook login's id, profile JSON, token and permissions; the two-argument constructor
 * leaves id and profile data empty.
 */
package app.login

class FacebookCredentials(
        val fbId: String,
        val fbData: String,
        val fbToken: String,
        val fbPermissions: String
) {

    constructor(fbToken: String, fbPermissions: String) : this("", "", fbToken, fbPermissions)

}

/*
 * Holds a Google id token, an optional display name and a permissions flag.
 */
package app.login

class GoogleCredentials(
        val idToken: String,
        val displayName: String?,
        val hasPermissions: Boolean
)

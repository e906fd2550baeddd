/*
 * Holds an optional query value and message, both null unless given.
 */
package app.login.model

data class OauthRedirectBaseResponse(
    val queryValue: String? = null,
    val message: String? = null
)

/*
 * Immutable hash, name and email payload for creating a user.
 */
package app.login.model

data class CreateUserRequest(
    val hash: String,
    val name: String,
    val email: String
)

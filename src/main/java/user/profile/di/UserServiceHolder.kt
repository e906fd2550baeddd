/*
 * Holds one UserService instance so it can be injected as a single object.
 */
package user.profile.di

import user.profile.api.UserService

class UserServiceHolder(
    val userService: UserService
)

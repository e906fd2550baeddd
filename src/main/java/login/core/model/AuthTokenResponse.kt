package login.core.model

/**
 * The auth token and login-mail calls answer with the login API's status envelope (status,
 * message, is_oauth_enabled, meta_data), written as [app.login.model.ApiResponse]; this name points
 * the login API at it.
 */
typealias AuthTokenResponse = app.login.model.ApiResponse

package login.core.model

import app.login.model.ApiResponse2

/**
 * The auth-token and login-mail requests answer with the login API's status model
 * ([ApiResponse2]: status, message, meta data); this name points their callers at it.
 */
typealias AuthTokenResponse = ApiResponse2

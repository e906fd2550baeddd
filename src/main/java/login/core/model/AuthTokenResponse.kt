package login.core.model

import app.login.model.StatusResponse

/**
 * The auth-token and login-mail requests answer with the login status model ([StatusResponse]);
 * this name points their callers at it.
 */
typealias AuthTokenResponse = StatusResponse

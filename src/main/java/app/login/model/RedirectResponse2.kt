package app.login.model

/**
 * The login API's RedirectResponse2 is the model written as [RedirectResponse]; this name points its callers at it.
 */
typealias RedirectResponse2 = RedirectResponse

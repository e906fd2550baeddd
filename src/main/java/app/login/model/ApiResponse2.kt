package app.login.model

/**
 * The login API's ApiResponse2 is the model written as [ApiResponse]; this name points its callers at it.
 */
typealias ApiResponse2 = ApiResponse

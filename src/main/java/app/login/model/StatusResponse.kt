package app.login.model

/**
 * The login API's StatusResponse is the model written as [OtpStatusResponse]; this name points its callers at it.
 */
typealias StatusResponse = OtpStatusResponse

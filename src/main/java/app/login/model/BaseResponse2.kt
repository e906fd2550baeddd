package app.login.model

/**
 * The login API's BaseResponse2 is the model written as [BaseResponse]; this name points its callers at it.
 */
typealias BaseResponse2 = BaseResponse

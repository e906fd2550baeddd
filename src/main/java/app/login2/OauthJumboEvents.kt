package app.login2

import app.analytics2.AnalyticsEvent
import login.core.LoginComponents

/**
 * Sends the OAuth login's steps as analytics events: the handler (e.g. "PhoneHandler") and its
 * step, with the call's address, HTTP status and error message when a step fails.
 */
object OauthJumboEvents : LoginComponents.JumboEventLogger {
    override fun fireOAuthFlow(action: String, handler: String, subHandler: String) {
        send("oauth_flow", action, handler, subHandler, "", "", "")
    }

    override fun fireOAuthFail(url: String, handler: String, oauthStep: String, httpStatusCode: String, errorMessage: String) {
        send("oauth_fail", "fail", handler, oauthStep, httpStatusCode, errorMessage, url)
    }

    override fun fireOAuthValidationFail(url: String, handler: String, oauthStep: String, httpStatusCode: String, errorMessage: String) {
        send("oauth_validation_fail", "validation_fail", handler, oauthStep, httpStatusCode, errorMessage, url)
    }

    private fun send(name: String, action: String, handler: String, step: String, status: String, message: String, url: String) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = name
        builder.variable1 = action
        builder.variable2 = handler
        builder.variable3 = step
        builder.variable4 = status
        builder.variable5 = message
        builder.url = url
        builder.send()
    }
}

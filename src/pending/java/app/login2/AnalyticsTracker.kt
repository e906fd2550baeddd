package app.login2

import app.login.core.LoginEventTracker

/**
 * Overrides nothing, so every member comes from LoginEventTracker itself.
 */
object AnalyticsTracker : LoginEventTracker

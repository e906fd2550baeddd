package app.login2

import login.core.LoginComponents

/**
 * The login kit's tracker (LoginComponents.loginTracker); it adds no members of its own.
 */
object AnalyticsTracker : LoginComponents.LoginTracker

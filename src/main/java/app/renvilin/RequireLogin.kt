package app.renvilin

import android.content.Context

/** Runs the block with a context once the user is logged in: the host asks for the login when needed. */
fun LoginCallback.requireLogin(onLoggedIn: (Context) -> Unit) = showWithContext(onLoggedIn, null)

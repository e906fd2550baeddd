package app.extensions

import android.content.Context
import app.renvilin.LoginCallback

/** Starts the login; [onPostLogin] runs with the context once the user is logged in. */
fun LoginCallback.startLogin(onPostLogin: (Context) -> Unit) = showWithContext(onPostLogin, null)

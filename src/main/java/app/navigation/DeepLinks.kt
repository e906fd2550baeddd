package app.navigation

import android.content.Context
import android.os.Bundle
import app.common.ActivityUtils

/** Opens [deeplink] from this context, with [extras] when given (an empty link opens nothing). */
fun Context.launchDeepLink(deeplink: String?, extras: Bundle?) = ActivityUtils.openDeepLink(this, deeplink, extras)

/*
 * Declares one callback taking an optional Context-consuming function and carousel flag.
 */
package app.renvilin

import android.content.Context

interface LoginCallback {
    fun showWithContext(loginCallback: ((Context) -> Unit)?, isCarouselType: Boolean?)
}

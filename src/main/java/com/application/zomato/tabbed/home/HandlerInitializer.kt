/*
 * Returns a new main-looper Handler per call, so work posted to it runs on the UI thread.
 */
package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.Looper

object HandlerInitializer : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

package com.application.zomato.pro.membership.domain

import app.core.json.JsonHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ProMembershipTrackingHelper : JsonHelpers {
    // Runs the block in the background; any failure is only printed
    fun executeAsync(block: () -> Unit) {
        // The launch is not tied to any lifecycle, so the block keeps running after the screen
        // that started it is gone.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}

package com.library.zomato.ordering.utils

import app.zalvorix.ZalvoRixManager

object CartRefreshTask : Runnable {
    /**
     * Does nothing while the bar has no view.
     */
    override fun run() {
        val manager = ZalvoRixManager.sInstance
        manager.refresh()
    }
}

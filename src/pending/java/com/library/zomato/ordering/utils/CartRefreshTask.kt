package com.library.zomato.ordering.utils

import app.zalvorix.ZalvoRixManager
import app.zalvorix.ZalvoRixRefresh

object CartRefreshTask : Runnable {
    /**
     * Does nothing when no refresh callback is set.
     */
    override fun run() {
        val manager = ZalvoRixManager.sInstance
        manager.callback?.refresh(ZalvoRixRefresh(manager))
    }
}

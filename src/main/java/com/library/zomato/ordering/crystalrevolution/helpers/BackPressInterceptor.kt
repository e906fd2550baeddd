package com.library.zomato.ordering.crystalrevolution.helpers

/**
 * A crystal page part that may keep the back press from its host (shouldInterceptBack); a host
 * that asks handleBackPress gets the same answer.
 */
interface BackPressInterceptor : BackPressHandler {
    fun shouldInterceptBack(): Boolean

    override fun handleBackPress(): Boolean = shouldInterceptBack()
}

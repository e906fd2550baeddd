package com.application.zomato.pro.planPage.domain

sealed class ProPlanPageActionError {
    /**
     * An error loading page data
     *
     * @param retryHandler Retry handler
     */
    class LoadPageError(val retryHandler: () -> Unit = {}) : ProPlanPageActionError()

    /**
     * Used when a failure should only mark pagination as errored, leaving the loaded page in
     * place.
     */
    object DefaultError : ProPlanPageActionError()
}

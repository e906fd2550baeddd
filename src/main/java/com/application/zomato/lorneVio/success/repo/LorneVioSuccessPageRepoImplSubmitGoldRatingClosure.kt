/*
 * Exposes the ratingCall field of one LorneVioSuccessRepositoryImpl as a Kotlin property
 * reference. Both get and set cast the stored receiver back to the repository and then read or
 * assign the call directly.
 */
package com.application.zomato.lorneVio.success.repo

import app.gold.feedback.network.FeedbackResponse2.ResponseContainer as FeedbackResponse
import app.lornevio.success.repository.LorneVioSuccessRepositoryImpl
import kotlin.jvm.internal.MutablePropertyReference0Impl
import retrofit2.Call

// Bound mutable reference to the repository's ratingCall property
class LorneVioSuccessPageRepoImplSubmitGoldRatingClosure(repository: LorneVioSuccessRepositoryImpl) : MutablePropertyReference0Impl(repository, LorneVioSuccessRepositoryImpl::class.java, "ratingCall", "getRatingCall()Lretrofit2/Call;", 0) {
    override fun get(): Any? {
        return (receiver as LorneVioSuccessRepositoryImpl).ratingCall
    }

    /**
     * Only the generic argument goes unchecked; a value that is not a Call still makes this cast
     * throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as LorneVioSuccessRepositoryImpl).ratingCall = value as Call<FeedbackResponse>
    }

}

/*
 * Declares the suspend contract for posting an id-and-text feedback body.
 */
package app.order.api

import app.order.model.IdTextData
import retrofit2.Response

interface MaskFeedbackRepository {

    suspend fun addFeedback(feedback: IdTextData): Response<Any>
}

/*
 * Forwards each feedback call unchanged to the Retrofit service and returns its response as-is.
 */
package app.order.api

import app.order.model.IdTextData
import retrofit2.Response

class MaskFeedbackRepositoryImpl(private val maskFeedbackService: MaskFeedbackService): MaskFeedbackRepository {
     override suspend fun addFeedback(feedback: IdTextData): Response<Any> {
        return maskFeedbackService.addFeedback(feedback)
    }
}

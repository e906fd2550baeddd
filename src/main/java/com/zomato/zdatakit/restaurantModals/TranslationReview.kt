/*
 * Extends Review, built from a given Review, with mutable state for showing translated text and
 * sending feedback on it; every flag starts false.
 */
package com.zomato.zdatakit.restaurantModals

import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.io.Serializable

class TranslationReview(review: Review?) : Review(review), Serializable {

    var showTranslatedReview: Boolean = false

   /**
    * Starts empty for each instance and cannot be reassigned, only filled.
    */
   val translations: HashMap<String, ReviewTranslationResponse> = HashMap()

    var feedbackGiven : Boolean = false

    var sendingFeedback : Boolean = false

    var reviewTranslationFeedbackResponse: ReviewTranslationFeedbackResponse? = null

    var showFeedbackButtons : Boolean = false

    var showFeedbackResponse : Boolean = false

}

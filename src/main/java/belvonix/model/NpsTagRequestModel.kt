/*
 * Tag answer to one question: adds the chosen tags to the question_id it passes up to
 * QuestionRequestModel.
 */
package belvonix.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData

class NpsTagRequestModel(questionId: Int,
                         @SerializedName("selected_tags") @Expose private val selectedTags: ArrayList<ReviewTagItemData>) : QuestionRequestModel(questionId)

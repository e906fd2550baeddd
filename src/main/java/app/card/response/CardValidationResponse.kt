package app.card.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Outer envelope: the JSON shape is {"response": {...}}, which is unwrapped into
 * CardValidationModel.
 */
data class CardValidationResponse(@SerializedName("response")
                                  @Expose
                                  val cardValidationModel: CardValidationModel)

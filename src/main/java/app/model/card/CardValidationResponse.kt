/*
 * Outer shape of the card validation reply: Gson reads the object under "response" into
 * CardValidationModel.
 */
package app.model.card

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse(@Expose
                                  @SerializedName("response")
                                  val cardValidationModel: CardValidationModel)

/*
 * Models a stepper's enabled or disabled state. Gson builds it through StepperStateDeserializer,
 * which chooses the subclass from a type field.
 */
package com.zomato.ui.lib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable {
    object EnabledState : StepperState()

    /**
     * Only the disabled state carries data, a title.
     */
    class DisabledState(@Expose @SerializedName("title") val title: TextData) : StepperState()
}

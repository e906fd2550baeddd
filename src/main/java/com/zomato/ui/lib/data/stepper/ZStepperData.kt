/*
 * Holds the stepper UI model and converts a nullable StepperData into it. Missing fields get
 * defaults, and tracking data is copied onto the new object.
 */
package com.zomato.ui.lib.data.stepper

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class ZStepperData(
    val title: ZTextData? = null,
    val size: String = "normal",
    val clickAction: ActionItemData? = null,
    var count: Int = 0,
    val countType: Int = 1,
    val activeState: StepperState = StepperState.EnabledState,
    val disabledMessageTextViewType: Int? = null,
) : BaseTrackingData(), Serializable {

    companion object {
        /**
         * Returns null for null input. Otherwise nullable fields fall back: a null size gives
         * "normal", a null count gives 0 and a null activeState gives EnabledState. Any countType
         * other than "binary", including null, maps to 1.
         */
        fun fromStepperData(
            data: StepperData?,
            disabledMessageTextViewType: Int? = null,
        ): ZStepperData? {

            val stepper = data?.let {
                ZStepperData(
                    title = ZTextData.create(23, it.title),
                    size = it.size ?: "normal",
                    clickAction = it.clickAction,
                    count = it.count ?: 0,
                    // "binary" steppers use count type 0, everything else 1
                    countType = if (it.countType == "binary") 0 else 1,
                    activeState = it.activeState ?: StepperState.EnabledState,
                    disabledMessageTextViewType = disabledMessageTextViewType
                )
            }

            // Tracking fields are copied from the source only when a stepper was built; null input
            // saves nothing.
            if (stepper != null) {
                stepper.extractAndSaveBaseTrackingData(data)
            }

            return stepper
        }
    }
}

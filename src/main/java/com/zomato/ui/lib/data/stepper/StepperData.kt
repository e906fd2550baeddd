/*
 * Describes a stepper control parsed from JSON, with mutable fields that can be updated after
 * parsing. sizeType turns the size string into an integer code, and the companion holds the
 * accepted strings and codes.
 */
package com.zomato.ui.lib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class StepperData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("size") var size: String? = SIZE_NORMAL,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("count") var count: Int? = null,
    @Expose @SerializedName("count_type") val countType: String? = null,
    @Expose @SerializedName("state") var activeState: StepperState? = null
) : BaseTrackingData(), Serializable {
    /**
     * For example, size "small" gives 2 and "mini" gives 3, while "normal", null or any unknown
     * string gives 1. The small and normal cases reuse the STEPPER_ constants as their codes.
     */
    val sizeType: Int
        get() {
            return when (size) {
                SIZE_SMALL -> STEPPER_DECREASE
                SIZE_MINI -> 3
                else -> STEPPER_INCREASE
            }
        }

    companion object {
        const val STEPPER_INCREASE = 1
        const val STEPPER_DECREASE = 2
        const val SIZE_NORMAL = "normal"
        const val SIZE_SMALL = "small"
        const val SIZE_MINI = "mini"

        /**
         * These are the type values that StepperStateDeserializer matches to pick a StepperState
         * subclass.
         */
        const val STATE_ENABLED = "enabled"
        const val STATE_DISABLED = "disabled"
    }
}

/*
 * Lists the instruction bottom sheet kinds; each value holds the same string Gson reads or writes
 * for that constant, so it can be compared with raw JSON.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class InstructionBottomSheetType(val value: String) {
    /**
     * The JSON string is "DELIVERY", not the constant's name.
     */
    @SerializedName("DELIVERY")
    @Expose
    DELIVERY_INSTRUCTION_BOTTOM_SHEET("DELIVERY"),

    @SerializedName("cooking_instruction_bottom_sheet")
    @Expose
    COOKING_INSTRUCTION_BOTTOM_SHEET("cooking_instruction_bottom_sheet"),

    @SerializedName("delivery_instruction_text_field_identifier")
    @Expose
    DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER("delivery_instruction_text_field_identifier");
}

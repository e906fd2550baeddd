/*
 * Carries a popup from the server: a title, a message, confirm and cancel button labels, and an
 * action type. The companion holds action names that type can be compared against.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PopupObject : Serializable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("cancel_btn_label")
    @Expose
    var cancelBtnLabel: String? = null

    @SerializedName("btn_label")
    @Expose
    var btnLabel: String? = null

    /**
     * The JSON key btn_action_type fills the Kotlin property named type.
     */
    @SerializedName("btn_action_type")
    @Expose
    var type: String? = null

    companion object {
        const val CHANGE_PAYMENT = "CHANGE_PAYMENT"
        const val REMOVE_INSTRUCTION_DATA = "REMOVE_INSTRUCTION_DATA"
        const val CHANGE_PAYMENT_METHOD = "CHANGE_PAYMENT_METHOD"
        const val REMOVE_CONTACT = "REMOVE_CONTACT"
        const val REMOVE_GOLD_MEMBERSHIP = "REMOVE_GOLD_MEMBERSHIP"
        const val UNLOCK_GOLD = "UNLOCK_GOLD"
        /**
         * The constant's name differs from its value, and only the value REVERT_GOLD_UNLOCK can
         * match the string in type.
         */
        const val REVERT_UNLOCK = "REVERT_GOLD_UNLOCK"
        /**
         * This value and REMOVE_GIFT are lower case unlike the rest, so any comparison with type
         * must match the exact case.
         */
        const val CHANGE_PAYMENT_METHOD_OFSE = "change_payment_method_ofse"
        const val REMOVE_GIFT = "remove_gift"
        const val OPEN_MENU = "OPEN_MENU"
        const val CONTINUE_WITH_COD_FOR_INSTRUCTION = "CONTINUE_WITH_COD_FOR_INSTRUCTION"
    }
}

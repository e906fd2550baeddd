/*
 * Holds a success action. ignorePostLoginLambda is declared in the body, so the data-class equals,
 * hashCode and copy leave it out.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthActionData(
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData?
) : ActionData {
    var ignorePostLoginLambda: Boolean? = null
}

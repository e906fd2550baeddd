/*
 * Action payload whose JSON key params maps to postbackParams; may be null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostBackParamsActionData(@SerializedName("params") @Expose val postbackParams: String?) : ActionData

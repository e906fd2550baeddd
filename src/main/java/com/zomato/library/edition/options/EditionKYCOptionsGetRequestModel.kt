/*
 * Gson request body for loading the options form; postbackParams is sent under postback_params and
 * defaults to null.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormGetRequestModel

data class EditionKYCOptionsGetRequestModel(
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null
) : FormGetRequestModel()

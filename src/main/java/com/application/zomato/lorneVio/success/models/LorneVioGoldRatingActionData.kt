/*
 * Action payload with a visit id read from the visit_id key and a mutable rating that carries no
 * Gson key annotation.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

class LorneVioGoldRatingActionData(
    @SerializedName("visit_id")
    @Expose
    val visit_id: Int? = null,
    var rating: Int? = null
) : ActionData

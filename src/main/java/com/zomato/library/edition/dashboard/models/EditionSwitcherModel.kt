/*
 * Pairs a left and a right switch side with a title. It implements UniversalRvData so it can be an
 * item in a recycler view list.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * titleData is non-null in Kotlin, yet Gson can still leave it null when the title key is missing.
 */
data class EditionSwitcherModel (
	@Expose @SerializedName("left_action") val leftAction: EditionSwitchData?,
	@Expose @SerializedName("right_action") val rightAction: EditionSwitchData?,
	@Expose @SerializedName("title") val titleData:EditionTextData
) : UniversalRvData, Serializable{

}

/*
 * One dashboard category with separate models for its active and inactive states, mapped from JSON
 * keys. isActive has no JSON annotations, starts false and can be changed later.
 */
package com.zomato.library.edition.dashboard.models

import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class EditionCategoryStateModel(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("active_state") val activeState: EditionDashboardCategoryModel?,
    @Expose @SerializedName("inactive_state") val inactiveState: EditionDashboardCategoryModel?,
    var isActive: Boolean = false
) : ActionHolder, Serializable, UniversalRvData

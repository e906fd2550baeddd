/*
 * Groups the three header areas, top, middle and bottom, as nullable fields parsed by Gson, so any
 * one can be missing without affecting the others.
 */
package com.application.zomato.pro.planPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProPlanPageHeaderData(
    @SerializedName("top_container") @Expose val topContainer: ProPlanPageHeaderTopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: ProPlanPageHeaderMiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: ProPlanPageHeaderBottomContainer? = null
) : Serializable

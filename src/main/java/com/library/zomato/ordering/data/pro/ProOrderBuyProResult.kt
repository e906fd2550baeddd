/*
 * Carries a chosen plan's id and cost as parsed from JSON.
 */
package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import java.io.Serializable

/**
 * Both fields are nullable, so a missing plan_id or plan_cost yields null rather than zero.
 */
data class ProOrderBuyProResult(
	@Expose
	@SerializedName("plan_id")
	val planId: Int? = null,
	@Expose
	@SerializedName("plan_cost")
	val planCost: Float? = null
) : ActionData, Serializable

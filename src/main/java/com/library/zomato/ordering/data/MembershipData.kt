/*
 * Carries a membership offer parsed from JSON: the actions to run for adding or removing the
 * membership and for tapping its description, plus the plan's id, cost and type, with tracking
 * data from BaseTrackingData and Java serialization support.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a payload missing any key still produces an
 * instance with that field left null.
 */
data class MembershipData(
    @SerializedName("remove_membership_click_action")
    @Expose
    val removeMembershipClickActionData: ActionItemData? = null,
    @SerializedName("add_membership_click_action")
    @Expose
    val addMembershipClickActionData: ActionItemData? = null,
    @SerializedName("desc_click_action")
    @Expose
    val descClickActionData: ActionItemData? = null,
    @SerializedName("plan_id")
    @Expose
    val planId: Int? = null,
    @SerializedName("plan_cost")
    @Expose
    val planCost: Double? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null
) : BaseTrackingData(), Serializable

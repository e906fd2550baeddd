/*
 * Holds the section chosen for "RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION". It has a title, a
 * subtitle and a list of buttons read from the "items" key, all nullable.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class RedMembershipImproveExperienceSection(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("items")
    val actionItems: List<ButtonData>?,
): RefundSection, Serializable

/*
 * Adds only a "type" field to SavingSnippetDataType1, which supplies its other fields. It is
 * chosen for "RED_MEMBERSHIP_SAVINGS_SECTION".
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import java.io.Serializable

class RedMembershipSavingsSection(
    @Expose
    @SerializedName("type")
    override val type: String?,
) : SavingSnippetDataType1(), RefundSection, Serializable

/*
 * Describes a plan snippet that has a current state and a map from each state to the
 * PlanSnippetDataType3 for that state. Because state is a var, it can be changed in place, and the
 * map entry for the new state then applies.
 */
package com.zomato.ui.lib.organisms.snippets.lanromex.type3

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ComparableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class LanroMexSnippetDataType3(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("hash") override val comparisonHash: String?,
    @Expose @SerializedName("state") var state: PlanSnippetDataType3State?,
    @Expose @SerializedName("state_config") val stateConfig: Map<PlanSnippetDataType3State, PlanSnippetDataType3>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, ActionHolder, LayoutConfigHolder, SpacingConfigurationHolder, ComparableItem

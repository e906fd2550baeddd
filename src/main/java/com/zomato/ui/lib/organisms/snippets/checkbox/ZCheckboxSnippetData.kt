package com.zomato.ui.lib.organisms.snippets.checkbox

import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable

// Spacing getters come from the defaults in SpacingConfigurationHolder.
data class ZCheckboxSnippetData(val checkBoxData: ZCheckboxData, override val spacingConfiguration: SpacingConfiguration?, override val id: String? = null) : SpacingConfigurationHolder, UniversalRvData, Identifiable

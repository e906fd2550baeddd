/*
 * Holds the display settings for a separator row in a universal recycler list: padding toggles, an
 * optional bottom padding, a height given as a dimension resource id, a View visibility value and
 * an optional spacing configuration.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ResSeperatorData(
    var topPaddingEnabled: Boolean = true,
    var bottomPaddingEnabled: Boolean = true,
    var bottomCustomPadding: Int? = null,
    var customHeight: Int = R.dimen.sushi_spacing_pico,
    var visiblity: Int = View.VISIBLE,
    override val spacingConfiguration: SpacingConfiguration? = null,
) : UniversalRvData, SpacingConfigurationHolder

/*
 * Snackbar snippet model with an optional right button, right icon, spacing and a minimised-view
 * flag, built on BaseSnackbarData and exposing spacing through SpacingConfigurationHolder.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Gson maps "right_button" and "right_icon"; spacingConfiguration and showMinimisedView are not
 * annotated, and showMinimisedView starts as false rather than null.
 */
data class SnackbarSnippetDataType2(
    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIconData: IconData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var showMinimisedView: Boolean? = false
) : BaseSnackbarData(), SpacingConfigurationHolder

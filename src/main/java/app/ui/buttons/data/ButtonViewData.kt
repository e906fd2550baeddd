package app.ui.buttons.data

import app.grid.ItemSpacingProvider
import app.list.item.Typed

/**
 * Data for a button row; its list view type is 1016.
 */
class ButtonViewData(
    val buttonTitle: String,
    val subtitle: String?,
    val buttonAction: String,
    val style: Int,
    val enabled: Boolean,
    val visible: Boolean,
    val deeplink: String,
    override val spacing: Int
) : Typed, ItemSpacingProvider {

    /** Whether the button still takes taps while disabled; unset means it does not. */
    @JvmField
    var clickableIfDisabled: Boolean? = null

    override fun getType(): Int = 1016
}

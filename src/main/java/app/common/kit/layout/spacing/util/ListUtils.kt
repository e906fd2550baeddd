package app.common.kit.layout.spacing.util

import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Spacing of a list item from its holder's configuration; a side without one is 0.
 */
object ListUtils {
    @JvmStatic
    fun getLeftSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.leftSpacing ?: 0

    @JvmStatic
    fun getRightSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.rightSpacing ?: 0

    @JvmStatic
    fun getTopSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.topSpacing ?: 0

    @JvmStatic
    fun getBottomSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.bottomSpacing ?: 0
}

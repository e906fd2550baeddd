package app.common.utils.text.format.helper

import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder

/**
 * Text and spacing helpers of the UI kit's data classes.
 */
object ListUtils {
    /** The text as a string, or "" when it is null. */
    @JvmStatic
    fun safeString(text: CharSequence?): String = text?.toString() ?: ""

    /** Each side's spacing comes from the holder's configuration, 0 when it has none. */
    @JvmStatic
    fun resolveLeftSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.leftSpacing ?: 0

    @JvmStatic
    fun resolveRightSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.rightSpacing ?: 0

    @JvmStatic
    fun resolveTopSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.topSpacing ?: 0

    @JvmStatic
    fun resolveBottomSpacing(holder: SpacingConfigurationHolder): Int = holder.spacingConfiguration?.bottomSpacing ?: 0
}

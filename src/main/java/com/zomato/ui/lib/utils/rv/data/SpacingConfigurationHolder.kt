package com.zomato.ui.lib.utils.rv.data

import java.io.Serializable

/**
 * Lets a class act as its own SpacingConfiguration by delegating every side to
 * spacingConfiguration. Implementers only need to supply that one property.
 */
interface SpacingConfigurationHolder : SpacingConfiguration, Serializable {
    val spacingConfiguration: SpacingConfiguration?

    // Spacing values come from spacingConfiguration and default to 0 when it is null
    override val leftSpacing: Int
        get() = spacingConfiguration?.leftSpacing ?: 0

    override val topSpacing: Int
        get() = spacingConfiguration?.topSpacing ?: 0

    override val rightSpacing: Int
        get() = spacingConfiguration?.rightSpacing ?: 0

    override val bottomSpacing: Int
        get() = spacingConfiguration?.bottomSpacing ?: 0
}

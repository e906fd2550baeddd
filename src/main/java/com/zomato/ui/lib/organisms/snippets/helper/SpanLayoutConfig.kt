/*
 * Copies the section count and layout type from LayoutData; because the constructor is private,
 * fromLayoutData is the only way to create one.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

class SpanLayoutConfig private constructor(val layoutSectionCount: Int?, val layoutType: String?) : Serializable {
    companion object {
        fun fromLayoutData(parentLayoutConfig: LayoutData) = SpanLayoutConfig(
            parentLayoutConfig.sectionCount,
            parentLayoutConfig.layoutType
        )
    }
}

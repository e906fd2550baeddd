/*
 * Casts its input to a nullable ActionItemData as a mapping Function; null passes through, other
 * types throw ClassCastException.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import androidx.arch.core.util.Function
import com.zomato.ui.lib.data.action.ActionItemData

internal object ActionItemMapper : Function<Any?, ActionItemData?> {
    override fun apply(t: Any?): ActionItemData? {
        val menuItem = t as ActionItemData?
        return menuItem
    }
}

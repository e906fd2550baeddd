/*
 * Shows an observed TextData on the customization fragment's errorMessage view in sushi_red_500
 * with the fixed type 23. Indexes 0 and 1 behave the same, and any other index throws.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextData
import androidx.lifecycle.Observer

class ErrorMessageObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {
    override fun onChanged(t: T?) {
        when (index) {
            0 -> {
                // A null value is passed to ZTextData.create unchanged.
                val data = t as TextData?
                val menuCustomizationFragment = owner as MenuCustomizationFragment
                menuCustomizationFragment.errorMessage.setZTextData(ZTextData.create(23, data, color = R.color.sushi_red_500))
            }
            1 -> {
                val data = t as TextData?
                val menuCustomizationFragment = owner as MenuCustomizationFragment
                menuCustomizationFragment.errorMessage.setZTextData(ZTextData.create(23, data, color = R.color.sushi_red_500))
            }
            else -> throw NullPointerException()
        }
    }
}

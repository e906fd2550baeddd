/*
 * Writes TextData values into a BaseMenuCustomizationFragment's views. Type 0 renders the value in
 * buttonMessage with a blue text color, and shows that view and messageContainer only when the
 * value is non-null. Type 1 passes the value to the error_message view inside the fragment's view,
 * when that view is present.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Observer shared by the text sources of [BaseMenuCustomizationFragment]; [type] picks the handler.
 */
class TextDataObserver<T>(val type: Int, val target: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> {
                val data = t as TextData?
                val fragment = target as BaseMenuCustomizationFragment
                val view: ZTextView = fragment.buttonMessage
                val zTextData = ZTextData.Companion.create(21, data, textColorRes = R.color.sushi_blue_500)
                view.setZTextDataDefault(zTextData)
                // Both views follow the same null check, so the container never shows without its
                // message.
                fragment.buttonMessage.visibility = if (data != null) View.VISIBLE else View.GONE
                fragment.messageContainer.visibility = if (data == null) View.GONE else View.VISIBLE
            }
            1 -> {
                val data = t as TextData?
                val errorMessage: ZTextView? =
                    (target as BaseMenuCustomizationFragment).view?.findViewById(R.id.error_message)
                errorMessage?.setTextDataDefault(data)
            }
            else -> throw NullPointerException()
        }
    }
}

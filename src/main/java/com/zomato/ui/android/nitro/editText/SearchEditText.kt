/*
 * Sets up a search field on SecondarySearchEditText with its error text hidden and a rounded grey
 * background. It also uses the search IME action, a text watcher that does nothing, debounce
 * turned on and fixed padding. Outside code can attach a cuisine filter callback and a click
 * listener for the container.
 */
package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import app.utils.ResourceHelper
import app.filter.CuisineFilterListener
import com.zomato.ui.android.R

class SearchEditText : SecondarySearchEditText {

    var callback: CuisineFilterListener? = null

    /**
     * The listener goes on the view holder's container, not on the text field itself.
     */
    fun setEditTextClickListener(listener: OnClickListener) {
        getzEditTextFinalViewHolder().container.setOnClickListener(listener)
    }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
            super(context, attrs, defStyleAttr, defStyleRes) {

        getzEditTextFinalViewHolder().errorText.visibility = View.GONE
        setBackgroundResource(R.drawable.rounded_grey_drawable)
        // Every callback of this watcher is empty, so text changes trigger nothing here.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        }
        debounce = true
        // The editor action is consumed only while a callback is attached
        setOnEditorActionListener { v, actionId, event ->
            callback != null
        }


        // The cross listener only stores the text passed in when the cross is clicked; its onClick
        // does nothing.
        setOnCrossClickListener(object : ZEditTextFinal.CrossClickListener {
            var lastClickedText: String? = ""
            override fun onCrossClicked(cross: String?) {
                lastClickedText = cross
            }

            override fun onClick(v: View?) {}
        })

        imeOptions = EditorInfo.IME_ACTION_SEARCH

        // The with receiver is the 8 padding, used for the left and right sides; the top uses the
        // 4 padding and the bottom uses the 8 padding again.
        with(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8)) {
            setPadding(
                    this,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_4),
                    this,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8)
            )
        }
    }
}

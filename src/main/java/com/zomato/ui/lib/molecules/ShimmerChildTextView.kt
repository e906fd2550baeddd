/*
 * Text placeholder for shimmer layouts. It colors its text with the shimmer child color and, when
 * it has no text and an app bridge exists, fills the text from the string array whose resource id
 * is the bridge's versionCode.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView

import app.core.state.AppBridgeHolder

class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        setTextColor(ContextCompat.getColor(context, R.color.default_shimmer_child_textview_color))
        if (text.isNullOrBlank()) {
            AppBridgeHolder.bridge?.let {
                setStringArray(it.versionCode)
            }
        }
    }

    // Shows one randomly picked entry of the given string array
    fun setStringArray(stringArrayId: Int) {
        val array = resources.getStringArray(stringArrayId)
        // Shuffling the indices and taking the first picks one entry at random; an empty array
        // makes first() throw.
        text = array.indices.shuffled().first().let {
            array[it]
        }
    }
}

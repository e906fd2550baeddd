/*
 * Text item model for an editorial description that can be truncated. When truncation action text
 * is given, it is styled bold with a larger line height.
 */
package com.application.zomato.newRestaurant.evdaVan.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import app.spans.SpanProvider
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.ui.android.nitro.textViewNew.NitroTextView

class EditorialDescriptionData(text: CharSequence, truncationLength: Int, txt: String?) : ItemResTextData(text, 13, 0, 0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)), SpanProvider {

    init {
        var actionText: CharSequence? = txt
        this.truncationLength = truncationLength
        joiningText = "\n"
        // Null or empty action text is passed through unstyled. Otherwise both spans cover the
        // whole string, so a 9-character text gets spans from 0 to 9.
        if (!TextUtils.isEmpty(txt)) {
            val wrapper = SpannableString(txt)
            wrapper.setSpan(StyleSpan(Typeface.BOLD), 0, wrapper.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            wrapper.setSpan(NitroTextView.CustomLineHeightSpan(ResourceHelper.getDimensionPixelSize(R.dimen.nitro_textview_largest_size)), 0, wrapper.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            actionText = wrapper
        }
        truncationActionText = actionText
    }
}

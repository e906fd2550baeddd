/*
 * A FlowLayout with a settable TagListener for reporting the ReviewTagItemData of a tapped tag;
 * each constructor passes its arguments to FlowLayout unchanged.
 */
package com.zomato.library.garsario.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import com.zomato.ui.lib.molecules.FlowLayout

class ClickableTagsLayout : FlowLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

    interface TagListener {
        fun onTagClicked(tag: ReviewTagItemData)
    }

    /**
     * Null until set, so callers must null-check it.
     */
    var tagListener: TagListener? = null

    companion object
}

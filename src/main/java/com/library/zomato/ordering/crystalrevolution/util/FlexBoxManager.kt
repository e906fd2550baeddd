package com.library.zomato.ordering.crystalrevolution.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Flexbox layout manager that remembers the RecyclerView's parent view for its width check.
 */
class FlexBoxManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

	private var parentView: View? = null

	// with a horizontal main axis, only wider-than-parent content counts
	override fun canScrollHorizontally(): Boolean {
		// With a horizontal main axis this returns true only if the width exceeds the parent width;
		// an unattached parent counts as width 0.
		return !isMainAxisDirectionHorizontal() || width > (parentView?.width ?: 0)
	}

	/**
	 * Both the manager's own parent and parentView take the RecyclerView's parent; the second cast
	 * is non-null, so a detached RecyclerView throws here.
	 */
	override fun onAttachedToWindow(view: RecyclerView) {
		super.onAttachedToWindow(view)
		parentView = view.parent as View
	}
}

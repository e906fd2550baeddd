package app.ui.checkable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A vertical column of checkable rows of which several may be checked, up to [maxChecked] (0 means
 * no limit). A check past the limit is undone and [onMaxCheckedReachedListener] is called instead.
 * The listener hears each change with the row's position among the checkable rows and its state before the
 * change (as the check-label groups report it: a row that was unchecked is now checked).
 */
open class CheckboxGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: CheckboxGroup, position: Int, isSelected: Boolean)
    }

    var maxChecked: Int = 0
    var minChecked: Int = 0
    var onMaxCheckedReachedListener: (() -> Unit)? = null
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var reverting = false

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    val checkedCount: Int
        get() = (0 until childCount).count { isChildChecked(getChildAt(it)) }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let { watchCheckedState(it, ::onChildCheckedChanged) }
    }

    private fun onChildCheckedChanged(child: View, isChecked: Boolean) {
        if (reverting) return
        if (isChecked && maxChecked > 0 && checkedCount > maxChecked) {
            reverting = true
            setChildChecked(child, false)
            reverting = false
            onMaxCheckedReachedListener?.invoke()
            return
        }
        onCheckedChangeListener?.onCheckedChanged(this, rowPosition(this, child), !isChecked)
    }
}

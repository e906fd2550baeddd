package app.ui.checkable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.widget.checkbox.CheckBoxBase

/**
 * A vertical column of checkable rows of which at most one is checked: checking a row unchecks the
 * others. The listener hears each change with the row's position among the checkable rows (a tag
 * view above a row is not counted), so rows added in item order report the item's index.
 */
open class CheckableGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: CheckableGroup, pos: Int, isChecked: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let { watchCheckedState(it, ::onChildCheckedChanged) }
    }

    private fun onChildCheckedChanged(child: View, isChecked: Boolean) {
        if (isChecked) {
            for (i in 0 until childCount) {
                val other = getChildAt(i)
                if (other !== child) setChildChecked(other, false)
            }
        }
        onCheckedChangeListener?.onCheckedChanged(this, rowPosition(this, child), isChecked)
    }
}

/** Hooks a checkable row (a check box row or a compound button) so its changes reach [onChange]. */
internal fun watchCheckedState(child: View, onChange: (View, Boolean) -> Unit) {
    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked -> onChange(child, isChecked) }
    when (child) {
        is CheckBoxBase -> child.setOnCheckedChangeListener(listener)
        is CompoundButton -> child.setOnCheckedChangeListener(listener)
    }
}

/** [child]'s position among [group]'s checkable rows. */
internal fun rowPosition(group: ViewGroup, child: View): Int =
    (0 until group.indexOfChild(child)).count { group.getChildAt(it).let { it is CheckBoxBase || it is CompoundButton } }

internal fun isChildChecked(child: View): Boolean = when (child) {
    is CheckBoxBase -> child.isChecked
    is CompoundButton -> child.isChecked
    else -> false
}

internal fun setChildChecked(child: View, checked: Boolean) {
    when (child) {
        is CheckBoxBase -> if (child.isChecked != checked) child.isChecked = checked
        is CompoundButton -> if (child.isChecked != checked) child.isChecked = checked
    }
}

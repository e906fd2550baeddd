/*
 * Builds a horizontal row of an icon, a title and subtitle column, and a checkbox, bound from a
 * ZCheckBox3Data through setData. The init block creates the children and their layout once. Each
 * setData call fills text and icon, restores the checked state with no listener attached, then
 * attaches a fresh listener that writes changes back into that data object and reports them to
 * interaction. A tap anywhere on the row toggles the checkbox, so row taps and checkbox taps take
 * the same path.
 */
package app.switcher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

class CheckBox3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataReceiver<ZCheckBox3Data> {

    interface CheckBox3Interaction {
        /**
         * This method is called when a row is checked or unchecked
         * @param index represents row position
         * @param checkboxGroupId represents group id
         * @param isChecked true, if row is being checked
         * @param data checkBox data
         */
        fun onCheckBoxChanged(index: Int, checkboxGroupId: String?, isChecked: Boolean, data: ZCheckBox3Data)
    }

    private val iconView: ZIconFontTextView = ZIconFontTextView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subTitleView: ZTextView = ZTextView(context)
    private val checkBox: ZCheckBox = ZCheckBox(context)
    private val contentLayout: LinearLayout = LinearLayout(context)

    private val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val macroSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val endMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_10)

    /**
     * This is the index passed to onCheckBoxChanged; it starts at -1 and nothing in this class
     * assigns it.
     */
    private var groupIndex: Int = -1

    private val disabledColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
    private val enabledColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val activeColor = ContextCompat.getColor(context, R.color.sushi_red_500)

    var interaction: CheckBox3Interaction? = null

    init {
        orientation = HORIZONTAL
        contentLayout.orientation = VERTICAL

        addView(iconView)
        iconView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            rightMargin = endMargin
        }

        addView(contentLayout)
        // Width 0 with weight 1 gives the text column all the space the icon and checkbox leave,
        // so long titles wrap instead of pushing the checkbox off the row.
        contentLayout.layoutParams = LinearLayout.LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1f
        )

        contentLayout.addView(titleView)
        titleView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        contentLayout.addView(subTitleView)
        subTitleView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = microSpacing
        }

        addView(checkBox)
        checkBox.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        // Clears the style's minimum size so the checkbox takes only its wrap_content size.
        checkBox.minHeight = 0
        checkBox.minWidth = 0

        // The row click toggles the checkbox, so the change still reaches onCheckBoxChanged through
        // the checked-change listener.
        setOnClickListener {
            checkBox.toggle()
        }
    }

    override fun setData(data: ZCheckBox3Data) {

        data ?: return

        iconView.setIconViewData(data.leftIcon)

        titleView.setZTextDataDefault(data.titleData)

        subTitleView.setZTextDataDefault(data.subTitleData)

        // The old listener still holds the previously bound data, so setting isChecked with it
        // attached would overwrite that object's state and report a change no user made.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = data.isChecked

        // Captures this call's data, so each rebind replaces the listener; data.isChecked is
        // updated before interaction hears of it.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            data.isChecked = isChecked
            if (buttonView != null) {
                interaction?.onCheckBoxChanged(groupIndex, data.groupID, isChecked, data)
            }
        }


        // A disabled view does not run its click listener, so turning off both the row and the
        // checkbox blocks toggling from either tap.
        if (data.isDisabled) {
            checkBox.isEnabled = false
            this.isEnabled = false
            titleView.setTextColor(disabledColor)
            subTitleView.setTextColor(disabledColor)
        } else {
            checkBox.isEnabled = true
            this.isEnabled = true
            // Only colors the data supplies are applied; when getTextColor returns null, this
            // branch leaves the text color as it is.
            data.titleData?.getTextColor(context)?.let { titleView.setTextColor(it) }
            data.subTitleData?.getTextColor(context)?.let { subTitleView.setTextColor(it) }
        }
    }


}

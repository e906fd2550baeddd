/*
 * Draws a horizontal toolbar row with a tappable left icon, a centred title that takes the
 * remaining width, and a tappable right icon. setToolbarData fills all three from an
 * EditionToolbarModel and stores it in mData. Taps go through ToolbarClickListener, which reads
 * the current interaction and mData at click time and passes the matching icon data to
 * ToolbarInteraction, so both can be set or replaced after construction.
 */
package com.zomato.library.edition.misc.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setIconFontViewData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.core.content.ContextCompat

class EditionToolbar : LinearLayout {

    /**
     * Property initialisers run before the constructor body, so this value and spacing48 are ready
     * when the constructor reads them.
     */
    private val spacingExtra = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    var interaction: ToolbarInteraction? = null
    var mData: EditionToolbarModel? = null

    val leftIcon = ZIconFontTextView(context)
    val title = ZTextView(context)
    val rightIcon = ZIconFontTextView(context)
    /**
     * Fixes the minimum bar height and the square size of both icons.
     */
    var spacing48 = resources.getDimensionPixelSize(R.dimen.size_48)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
        minimumHeight = spacing48
        val outValue = TypedValue()
        // Resolves the theme's borderless selectable background so both icons can use its
        // resourceId as their touch feedback.
        getContext().theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )

        // addView gives the child default LinearLayout params, so layoutParams is not null below
        // and the 48 px size takes effect.
        addView(leftIcon)
        leftIcon.apply {
            layoutParams?.apply {
                this.height = spacing48
                this.width = spacing48
            }
            setBackgroundResource(outValue.resourceId)
            gravity = Gravity.CENTER
        }

        addView(title)

        title.apply {
            setPadding(spacingExtra, spacingExtra, spacingExtra, spacingExtra)
            (layoutParams as? LayoutParams)?.apply {
                this.width = 0
                weight = 1f
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER

        }

        addView(rightIcon)
        rightIcon.apply {
            layoutParams?.apply {
                this.height = spacing48
                this.width = spacing48
            }
            setBackgroundResource(outValue.resourceId)
            gravity = Gravity.CENTER
        }

        // Index 0 maps to the left icon and 1 to the right; ToolbarClickListener throws for any
        // other index.
        leftIcon.setOnClickListener(ToolbarClickListener(0, this))
        rightIcon.setOnClickListener(ToolbarClickListener(1, this))
    }

    fun showBackIcon() {
        leftIcon.text = leftIcon.context.getString(R.string.icon_font_back_thick)
    }

    fun showCloseIcon() {
        leftIcon.text = leftIcon.context.getString(R.string.icon_font_cross_large)
    }

    fun setLeftIcon(iconText: String) {
        leftIcon.text = iconText
    }

    /**
     * owner is typed Any but is cast to EditionToolbar on every click, so passing any other object
     * fails with a cast error. The action sent is read from mData when the tap happens, so it is
     * null until setToolbarData runs.
     */
    class ToolbarClickListener(private val index: Int, private val owner: Any) :
        View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    ((owner as EditionToolbar).interaction)?.onLeftIconClick((owner as EditionToolbar).mData?.leftAction)
                }
                1 -> {
                    ((owner as EditionToolbar).interaction)?.onRightIconClick((owner as EditionToolbar).mData?.rightAction)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Gets the ZIconData of the tapped icon, or null when no toolbar data has been set.
     */
    interface ToolbarInteraction {
        fun onLeftIconClick(data: ZIconData?)
        fun onRightIconClick(data: ZIconData?)
    }

    fun setToolbarData(data: EditionToolbarModel) {
        mData = data
        leftIcon.setIconFontViewDataDefault(data.leftAction)
        // A missing or empty icon in leftAction still leaves a visible back arrow, so the left
        // slot is never left blank by this call.
        if (data.leftAction.icon.isNullOrEmpty()) {
            leftIcon.visibility = View.VISIBLE
            leftIcon.text = leftIcon.context.getString(com.zomato.library.edition.R.string.icon_font_back_thick)
        }
        title.setZTextDataDefault(data.titleData)
        // Unlike the left icon, nothing is put in the right icon when rightAction has no icon.
        rightIcon.setIconFontViewData(data.rightAction, 4)
    }

    fun setToolbarTitle(title: ZTextData) {
        // Changes only the title; mData and the icons stay as they were.
        this.title.setZTextDataDefault(title)
    }
}

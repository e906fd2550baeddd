/*
 * A TextView base that turns a numeric text type into a text size and font weight, reads that type
 * and the line limit and ellipsize from XML styling, and keeps the last applied ZTextData in
 * currentData so getIconSize can report its start icon's size. setTextViewType relies on the
 * companion's getTextSizeResource for the size half, and subclasses build on the scroll switch and
 * the per-view lookup cache.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import shared.base.lib.atom.text.BaseTextView

open class ZTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseTextView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Captured once during construction, after the XML attributes are applied, so later
     * setMaxLines or setEllipsize calls do not change these values.
     */
    val maxLinesFromStyledAttrs: Int?
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt?
    var currentData: ZTextData? = null
    /**
     * Created lazily by findCachedViewById; stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getIconSize(): Int? {
        return currentData?.iconStart?.size
    }

    fun setTextViewType(type: Int) {
        // -1 is the "no type" value that init passes when the XML attribute is missing, so the
        // view keeps its inherited size and weight. Example: type 25 gives sushi_textsize_500 and
        // weight 2 * 100 + 300 = 500.
        if (type != -1) {
            // The last digit picks the text size, the tens digit the font weight.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(getTextSizeResource(type)).toFloat())
            setTextFontWeight((type / 10) * 100 + 300)
        }
    }

    /**
     * When false, scrollTo ignores every call, so the text cannot be scrolled programmatically or
     * by the framework.
     */
    var scrollable: Boolean = true

    init {
        context?.theme?.obtainStyledAttributes(attrs, R.styleable.ZTextView, defStyleAttr, defStyleRes)?.apply {
            setTextViewType(getInt(R.styleable.ZTextView_textViewType, -1))
            recycle()
        }
        // getMaxLines returns -1 when no line limit is set, and that case is stored as null.
        maxLinesFromStyledAttrs = if (maxLines != -1) maxLines else null
        ellipsizeFromStyledAttrs = ellipsize
    }

    override fun scrollTo(x: Int, y: Int) {
        if (scrollable) {
            super.scrollTo(x, y)
        }
    }

    /**
     * A null result is stored like a hit but still reads back as null, so missing ids are looked
     * up again on every call. On a TextView, findViewById can only match the view itself.
     */
    open fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        val cache = viewCache
        var view: View? = cache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            cache?.put(id, view)
        }
        return view
    }

    fun setTextDrawableEnd(text: String?) {
        // Null and empty text are both passed on as null.
        setDrawableEndText(this, if (TextUtils.isEmpty(text)) {
            null
        } else text)
    }

    fun setTextDrawableStart(text: String?) {
        setDrawableStartText(this, if (TextUtils.isEmpty(text)) {
            null
        } else text)
    }

    companion object {
        /** The text size dimension of a text type, as getTextSizeResource gives it. */
        fun getTextSizeDimen(type: Int): Int = getTextSizeResource(type)

        /**
         * Only the last decimal digit counts: 33 and 3 both give sushi_textsize_300. A negative
         * type such as -5 leaves a negative remainder, matches no branch and falls back to
         * sushi_textsize_500.
         */
        fun getTextSizeResource(type: Int): Int {
            when (type % 10) {
                0 -> {
                    return R.dimen.sushi_textsize_050
                }
                1 -> {
                    return R.dimen.sushi_textsize_100
                }
                2 -> {
                    return R.dimen.sushi_textsize_200
                }
                3 -> {
                    return R.dimen.sushi_textsize_300
                }
                4 -> {
                    return R.dimen.sushi_textsize_400
                }
                5 -> {
                    return R.dimen.sushi_textsize_500
                }
                6 -> {
                    return R.dimen.sushi_textsize_600
                }
                7 -> {
                    return R.dimen.sushi_textsize_700
                }
                8 -> {
                    return R.dimen.sushi_textsize_800
                }
                9 -> {
                    return R.dimen.sushi_textsize_900
                }
            }
            return R.dimen.sushi_textsize_500
        }
    }
}

/*
 * Displays a restaurant header from a layout inflated at construction, with a title, subtitle,
 * thumbnail and right button. setData keeps the latest data, binds each child view found through a
 * lazily built id-to-view cache, and rebinds the right button's click listener each time. A click
 * on the whole view reports the stored header data to interaction, and a right button click
 * reports the button data from the last setData call. interaction is read at click time, so it can
 * be set or replaced after binding.
 */
package com.zomato.ui.lib.organisms.snippets.resHeader.basic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * An Atom to display a Restaurant Header. Holds the Restaurant's title, subtitle,
 * thumbnail and a right button. Clicks on the whole item and on the right button
 * are passed on to the [interaction].
 */
class ZResHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZResHeaderInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ZResHeaderData?> {

    /**
     * Starts as an empty instance, so a header click before any setData reports empty data rather
     * than null.
     */
    private var headerData: ZResHeaderData = ZResHeaderData()
    /**
     * Created on the first findCachedView call and never cleared.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.res_basic_head, this)
        // Fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        this.setOnClickListener {
            interaction?.onHeaderClick(headerData)
        }
    }

    override fun setData(data: ZResHeaderData?) {
        // A null payload leaves the previous binding and the stored data unchanged.
        if (data == null) {
            return
        }

        headerData = data

        (findCachedView(R.id.restaurant_title) as ZTextView).setZTextDataDefault(headerData.title)
        (findCachedView(R.id.restaurant_subtitle) as ZTextView).setZTextDataDefault(headerData.subtitle)
        (findCachedView(R.id.restaurant_thumb_image) as ZRoundedImageView).setZImageDataOrHideDefault(headerData.image)
        (findCachedView(R.id.rightButton) as ZButton).setDataWithDefaults(
            data.rightButton,
            R.dimen.sushi_spacing_macro
        )

        (findCachedView(R.id.rightButton) as ZButton).setOnClickListener { interaction?.onRightButtonClick(data.rightButton) }
    }

    /**
     * Returns a child view by id, looking it up with findViewById only when the cache has no
     * non-null entry for that id.
     */
    fun findCachedView(id: Int): View? {
        val lViewCache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var childView = lViewCache[id]
        // A missing id is stored as null, so it is looked up again on every call.
        if (childView == null) {
            childView = findViewById(id)
            lViewCache[id] = childView
        }
        return childView
    }

    /**
     * Interactions of this Z Element exposed to developers as an interface
     */
    interface ZResHeaderInteraction {
        fun onHeaderClick(data: ZResHeaderData?)
        fun onRightButtonClick(data: ButtonData?)
    }
}

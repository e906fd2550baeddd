package app.snippet.style

import app.utils.ResourceHelper

import com.zomato.ui.android.R

open class SnippetStyle() {

    var sortOrder = -1
    var title = ""
    var subtitle = ""
    var description = ""
    var footer = ""
    /**
     * -Int.MAX_VALUE marks "no resource"; setTitleResId maps it to an empty title.
     */
    var titleRes = -Int.MAX_VALUE
    var subtitleRes = -Int.MAX_VALUE

    /**
     * The message line of an empty state: the subtitle under another name.
     */
    var message: String
        get() = subtitle
        set(value) {
            subtitle = value
        }

    /**
     * The drawable of a custom (sortOrder -1) empty state, which NoContentView reads from titleRes.
     */
    var icon: Int
        get() = titleRes
        set(value) {
            titleRes = value
        }

    init {
        ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_28)
    }

    constructor(sortOrder: Int) : this() {
        this.sortOrder = sortOrder
    }

    public fun setTitleResId(resId: Int) {
        // The sentinel is compared before lookup, so no string lookup is made for it.
        title = if (resId != -Int.MAX_VALUE) ResourceHelper.getString2(resId) else ""
    }

    public fun setMessageResId(resId: Int) {
        message = if (resId != -Int.MAX_VALUE) ResourceHelper.getString2(resId) else ""
    }
}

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

    /**
     * The drawable of a custom (sortOrder -1) empty state under the name the menu's builder uses: the same slot as
     * icon, which NoContentView reads from titleRes.
     */
    var imageRes: Int
        get() = titleRes
        set(value) {
            titleRes = value
        }

    /** Sets the title text (Kotlin callers; Java reaches the title property's own setter). */
    @JvmName("setTitleText")
    fun setTitle(text: String) {
        title = text
    }

    /**
     * Sets the title text from a string resource (Kotlin callers). Java's setTitleRes stays the titleRes
     * property's setter, the drawable slot.
     */
    @JvmName("setTitleFromRes")
    fun setTitleRes(resId: Int) {
        setTitleResId(resId)
    }

    /** The button label of a custom empty state: NoContentView shows its refresh button with the footer text. */
    fun setButtonText(text: String) {
        footer = text
    }

    /** The error text of an error (type 1) state, which NoContentView reports from description. */
    fun setErrorMessage(message: String) {
        description = message
    }
}

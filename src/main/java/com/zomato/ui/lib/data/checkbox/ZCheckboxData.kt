package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import java.io.Serializable

/**
 * A checkbox ready for ZCheckBox: its title and subtitle resolved to ZTextData, its checked state
 * and the action a change runs. The text size is 13 unless applyFontSize takes the server's font.
 */
class ZCheckboxData(
    val id: String?,
    private val text: ZTextData,
    private var checked: Boolean,
    val subtitle: ZTextData?,
    val clickActionData: ActionItemData?,
    private val applyFontSize: Boolean = false,
    private val makeTextStyleBold: Boolean = false,
    val showSubtitleFullWidth: Boolean = false,
    val isSharedScroll: Boolean = false
) : Serializable {

    fun getText(): ZTextData = text

    fun isChecked(): Boolean = checked

    /** Keeps the box's state in step with the user's tick. */
    fun setChecked(value: Boolean) {
        checked = value
    }

    fun getApplyFontSize(): Boolean = applyFontSize

    fun getMakeTextStyleBold(): Boolean = makeTextStyleBold

    companion object {

        /**
         * textColorRes and subtitleColorRes are color resources (Int.MIN_VALUE for the theme's
         * default); a color in the data itself still wins. ZTextData.create takes the color
         * resource in its fallbackColorAlpha slot.
         */
        fun create(
            checkBoxData: CheckBoxData?,
            textColorRes: Int,
            subtitleColorRes: Int = textColorRes,
            showSubtitleFullWidth: Boolean = false,
            isSharedScroll: Boolean = false
        ): ZCheckboxData = ZCheckboxData(
            id = checkBoxData?.id,
            text = ZTextData.create(13, checkBoxData?.text, fallbackColorAlpha = textColorRes),
            checked = checkBoxData?.isChecked ?: false,
            subtitle = checkBoxData?.subtitle?.let {
                ZTextData.create(12, it, fallbackColorAlpha = subtitleColorRes)
            },
            clickActionData = checkBoxData?.clickActionData,
            showSubtitleFullWidth = showSubtitleFullWidth,
            isSharedScroll = isSharedScroll
        )

        /** The checkbox as the server sent it, in the theme's text colors. */
        fun from(checkBoxData: CheckBoxData): ZCheckboxData = create(checkBoxData, Int.MIN_VALUE)
    }
}

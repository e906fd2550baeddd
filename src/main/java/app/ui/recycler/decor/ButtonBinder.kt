/*
 * Binds ZButton views from button and toggle data. bindToggleButton picks a styling path by
 * toggleType. The follow path rewrites the data's text, type and colors before binding. The like
 * and plain paths go through bindButton, with an optional custom prefix icon. The bookmark path
 * sizes the text by screen width and attaches a ToggleClickListener. bindButton binds the data
 * with its text and icons removed, then draws them again as one continuous icon text. Both methods
 * write into the data object they are given.
 */
package app.ui.recycler.decor

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.core.state.AppBridgeHolder
import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.setContinuousIconTextDefault
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object ButtonBinder {

    /**
     * Text color comes from the data's color and falls back to the context's secondary text color
     * when that resolves to null. A non-null customPrefix replaces the data's prefix icon code,
     * while the suffix always comes from the data. The data object is changed during the call, and
     * its text and icons are put back before binding finishes.
     */
    fun bindButton(
            button: ZButton,
            data: com.zomato.ui.lib.data.button.ButtonData,
            customPrefix: String? = null,
            customSuffix: String? = null
    ) {
        val prefixCode: String?
        val suffixCode: String?
        val text = data.text
        val prefixIcon = data.prefixIcon
        val suffixIcon = data.suffixIcon
        val textColorData = data.color
        val textColor = getColorFromData(button.context, textColorData)
                ?: button.context.getSecondaryTextColor()

        // Bind the button without text and icons; they are drawn below as one icon text
        data.text = null
        data.prefixIcon = null
        data.suffixIcon = null
        button.bindData(data)
        // The originals were saved above, so restoring them right after bindData leaves the
        // caller's data as it was.
        data.text = text
        data.prefixIcon = prefixIcon
        data.suffixIcon = suffixIcon

        button.visibility = View.VISIBLE
        suffixCode = suffixIcon?.code
        prefixCode = if (customPrefix != null) {
            customPrefix
        } else {
            prefixIcon?.code
        }
        val textSize = button.context.getPixelOffset(R.dimen.sushi_textsize_500).toFloat()
        button.setContinuousIconTextDefault(text, textColor, suffixCode, prefixCode, textSize)
    }

    /**
     * A null button does nothing and null data hides the button. Toggle types not listed below
     * fall through to bindButton unchanged.
     */
    fun bindToggleButton(button: ZButton?, data: ToggleButtonData?, listener: ToggleListener?,
                     sourceId: String) {
        if (button == null) {
            return
        }
        if(data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        when (data.toggleType) {
            "follow" -> {
                // Follow state is written into the data itself, so its text, type and colors
                // reflect the current selection. The text is null when no bridge is set.
                if (!data.isSelected) {
                    data.text = AppBridgeHolder.bridge?.getFollowUnselectedText()
                    data.type = "outline"
                    data.color = ColorData("red", "500")
                    data.bgColor = ColorData("red", "500")
                } else {
                    data.text = AppBridgeHolder.bridge?.getFollowSelectedText()
                    data.type = "solid"
                    data.color = ColorData("white", null)
                    data.bgColor = ColorData("red", "500")
                }
                button.bindData(data)
            }
            "like" -> {
                val customPrefix: String
                // A selected item gets the filled thumb icon and an unselected one gets the
                // outline icon. Either icon replaces the data's own prefix icon.
                if (data.isSelected) {
                    customPrefix = button.context.getString(R.string.icon_font_thumb_up_fill)
                    bindButton(button, data, customPrefix)
                } else {
                    customPrefix = button.context.getString(R.string.icon_font_thumb_up_1)
                    bindButton(button, data, customPrefix)
                }
            }
            "share" -> {
                bindButton(button, data)
            }
            "bookmark" -> {
                // Screens wider than 1080 px get the larger icon sizes
                val displaySize = Point()
                (button.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(displaySize)
                val isXhdpiDensity = displaySize.x > 1080
                // Dimension 2 takes the smaller pair of sizes and every other value takes the
                // larger pair. For example, a 1440 px wide display with dimension 2 gets
                // text_size_4.
                when(button.buttonDimension){
                    2 -> button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (
                        if(isXhdpiDensity) button.context.getPixelOffset(R.dimen.text_size_4)
                        else button.context.getPixelOffset(R.dimen.sushi_textsize_030)).toFloat()
                    )
                    else -> button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (
                        if(isXhdpiDensity) button.context.getPixelOffset(R.dimen.text_size_5)
                        else button.context.getPixelOffset(R.dimen.sushi_textsize_090)).toFloat()
                    )
                }
                val buttonColor =
                    ContextCompat.getColor(button.context, R.color.sushi_black)
                button.setButtonColor(buttonColor)
                button.visibility = View.VISIBLE
                // Only this branch attaches a click listener in this method. The listener flips
                // the selection and reports it when tapped.
                button.setOnClickListener(ToggleClickListener(buttonColor, button, data,listener, sourceId))

                // This branch runs only for bookmark, so the icon follows isSelected: filled when
                // selected, line otherwise.
                when (data.toggleType ?: ""){
                    "bookmark" -> {
                        val isBookMarked = data.isSelected
                        if (isBookMarked){
                            button.prefixIcon(button.context.getString(R.string.icon_font_bookmark_fill))
                        } else {
                            button.prefixIcon(button.context.getString(R.string.icon_font_bookmark_line))
                        }
                    }
                    else -> { }
                }

            }
            else -> {
                bindButton(button, data)
            }
        }
    }

    /**
     * Forwards to bindToggleButton, with the listener defaulting to null.
     */
    fun bindToggleButtonDefaults(
            button: ZButton?,
            data: ToggleButtonData?,
            universalRvData: UniversalRvData?,
            listener: ToggleListener? = null,
            sourceId: String ="") {
        bindToggleButton(button, data, listener, sourceId)
    }
}

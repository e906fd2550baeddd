/*
 * Applies a LiveData color theme to the search header. The text color drives the end actions, the
 * snippet colors and the status bar style, and the background color is stored on the fragment.
 * Colors fall back to black text and a white background when the context is missing or a color
 * does not resolve.
 */
package app.search.fragment.listeners

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um
import app.utils.ResourceHelper
import androidx.lifecycle.Observer

class ColorThemeObserver<T>(val fragment: SearchV14Fragment) : Observer<T?> {

    override fun onChanged(value: T?) {
        val colorTheme = value as AutoSuggestionStateProviderData?
        with(fragment) {

            endActionColor =
                    context?.getColorFromData(colorTheme?.textColor)
                            ?: ResourceHelper.getColor(R.color.sushi_black)


            // Only white text maps to DARK; any other color, including an unresolved one, maps to
            // LIGHT.
            lightStatusBar =
                    if (context?.getColorFromData(colorTheme?.textColor) ==
                            ResourceHelper.getColor(R.color.sushi_white)
                    ) SearchV14Fragment.CurrentStatusBar.DARK else {
                        SearchV14Fragment.CurrentStatusBar.LIGHT
                    }



            backgroundColor =
                    context?.getColorFromData(colorTheme?.bgColor) ?: ResourceHelper.getColor(
                            R.color.sushi_white
                    )


            // the overlay takes the background color once the app bar is fully collapsed
            if (Math.abs(verticalOffset) == totalScrollRange) {
                requireView().findViewById<View>(R.id.billboard_overlay_view)
                        .setBackgroundColor(backgroundColor)
            }

            val textColor = endActionColor
            // Snippet recoloring is skipped while no snippet exists.
            snippet?.apply {
                setFirstActionColor(textColor)
                setLeftActionColor(textColor)
                setTitleColor(textColor)
                setUnderlineColor(textColor)
            }
            setStatusBarStyle(lightStatusBar)

            // The location title changes only when right icons are present and the value derived
            // from them is non-null.
            colorTheme?.rightIcons?.let { um.K1(it, 0) }?.let { iconData ->
                setLocationTitle(R.string.icon_font_search, true, iconData.code)
            }
        }
    }
}

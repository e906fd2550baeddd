/*
 * Renders an observed title and subtitle pair into the fragment's header. Each text is wrapped in
 * ZTextData with its own style type: the title uses a grey colour resource and the subtitle the
 * theme's primary text colour. Afterwards the title, subtitle and header icon get dip text sizes
 * taken from the fragment.
 */
package app.crystal.ui

import android.util.TypedValue
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class HeaderTextObserver(
    val fragment: CrystalFragmentV2,
) : Observer<Pair<TextData?, TextData?>?> {
    override fun onChanged(value: Pair<TextData?, TextData?>?) {
        // A null pair returns early and leaves the header unchanged, but null members of a pair
        // are still passed to ZTextData.
        val (title, subtitle) = value ?: return
        fragment.requireView().findViewById<ZTextView?>(R.id.header_title)
            ?.setZTextDataDefault(
                ZTextData.create(
                    type = 21,
                    data = title,
                    colorRes = R.color.sushi_grey_400,
                ),
            )
        fragment.requireView().findViewById<ZTextView?>(R.id.header_subtitle)
            ?.setZTextDataDefault(
                ZTextData.create(
                    type = 25,
                    data = subtitle,
                    colorAttr = android.R.attr.textColorPrimary,
                ),
            )
        // Sizes are applied after the text data. The icon shares the subtitle size, and these
        // lookups use !!, so each view must exist.
        fragment.requireView().findViewById<ZTextView?>(R.id.header_title)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.headerTitleSize)
        fragment.requireView().findViewById<ZTextView?>(R.id.header_subtitle)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.headerSubtitleSize)
        fragment.requireView().findViewById<ZIconFontTextView?>(R.id.header_icon)!!
            .setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.headerSubtitleSize)
    }
}

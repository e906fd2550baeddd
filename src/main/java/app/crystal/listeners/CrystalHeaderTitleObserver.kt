/*
 * Observes a Pair of title and subtitle TextData and renders it into the fragment's header. The
 * title uses type 21 and sushi_grey_400, and the subtitle uses type 25 with the theme's primary
 * text color.
 */
package app.crystal.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class CrystalHeaderTitleObserver<T>(val fragment: CrystalFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Destructuring requires a Pair, and any other value throws ClassCastException. Either
        // half may be null and is passed unchanged to ZTextData.create.
        val (titleStyle, subtitleStyle) = value as Pair<TextData?, TextData?>
        (fragment.`_$_findCachedViewById`(R.id.header_title) as ZTextView).setZTextDataDefault(
                ZTextData.create(
                        type = 21,
                        textData = titleStyle,
                        textColorRes = R.color.sushi_grey_400
                )
        )
        (fragment.`_$_findCachedViewById`(R.id.header_subtitle) as ZTextView).setZTextDataDefault(
                ZTextData.create(
                        type = 25,
                        textData = subtitleStyle,
                        textColorAttr = android.R.attr.textColorPrimary
                )
        )
    }
}

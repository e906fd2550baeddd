/*
 * Fills the research page header from each NutritionResearchHeaderData value: the image, the title
 * in both the header and the toolbar, the subtitle, the end toolbar icon with its tap handler, and
 * the two-column container. A null value leaves every view untouched. Each view is looked up
 * through the fragment's view on every change, so the observer keeps no view references.
 */
package nutrition.research

import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchFragment
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchHeaderData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer

class HeaderDataObserver(val fragment: NutritionResearchFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as NutritionResearchHeaderData?)?.let { headerData ->
            fragment.view
                    ?.findViewById<ZRoundedImageView>(R.id.header_image)
                    ?.setImageDataOrHide(headerData.image, 1.2f)

            fragment.view
                    ?.findViewById<ZTextView>(R.id.header_title)
                    ?.setZTextDataDefault(ZTextData.Companion.create(36, headerData.title,
                            color = R.color.sushi_white))

            // The toolbar repeats the header title without the white color passed to the header
            // title.
            fragment.view?.findViewById<ZTextView>(R.id.toolbarTitle)?.setZTextDataDefault(
                    ZTextData.Companion.create(36, headerData.title)
            )

            // Only the first right icon is used; a null or empty rightIcons list passes null to
            // setIconViewData.
            fragment.view?.findViewById<ZIconFontTextView>(R.id.toolbar_icon_end)
                    ?.setIconViewData(headerData.rightIcons?.getOrNull(0))

            // A new listener is attached on every change, so a tap acts on the header data from
            // the latest change.
            fragment.view?.findViewById<ZIconFontTextView>(R.id.toolbar_icon_end)?.setOnClickListener(
                    HeaderIconClickListener(this, headerData))

            fragment.view
                    ?.findViewById<ZTextView>(R.id.header_subtitle)
                    ?.setZTextDataDefault(ZTextData.Companion.create(14, headerData.subtitle,
                            color = R.color.sushi_white))

            // requireView throws IllegalStateException when the fragment has no view, so from here
            // on this observer must run while the view exists. The container is made visible
            // before its columns are filled.
            fragment.requireView()
                    .findViewById<LinearLayout>(R.id.container)
                    .apply {
                        visibility = View.VISIBLE
                    }

            // leftContainer and rightContainer reuse the same child ids, so each lookup goes
            // through its column view first. A missing column skips its text through the safe
            // calls.
            fragment.requireView()
                    .findViewById<LinearLayout>(R.id.container)
                    .findViewById<View>(R.id.leftContainer)
                    ?.findViewById<ZTextView>(R.id.containerItemtitle)
                    ?.setZTextDataDefault(ZTextData.Companion.create(21, headerData.leftContainer?.title,
                            color = R.color.sushi_grey_600))

            fragment.requireView()
                    .findViewById<LinearLayout>(R.id.container)
                    .findViewById<View>(R.id.leftContainer)
                    ?.findViewById<ZTextView>(R.id.containerItemsubtitle)
                    ?.setZTextDataDefault(ZTextData.Companion.create(36, headerData.leftContainer?.subtitle))

            fragment.requireView()
                    .findViewById<LinearLayout>(R.id.container)
                    .findViewById<View>(R.id.rightContainer)
                    ?.findViewById<ZTextView>(R.id.containerItemtitle)
                    ?.setZTextDataDefault(ZTextData.Companion.create(21, headerData.rightContainer?.title,
                            color = R.color.sushi_grey_600))

            fragment.requireView()
                    .findViewById<LinearLayout>(R.id.container)
                    .findViewById<View>(R.id.rightContainer)
                    ?.findViewById<ZTextView>(R.id.containerItemsubtitle)
                    ?.setZTextDataDefault(ZTextData.Companion.create(36, headerData.rightContainer?.subtitle))
        }
    }
}

/*
 * Renders welcome page data into the fragment. It stores the data on the fragment, fills the
 * header texts, logo and carousel, then passes disclaimer and button setup to the fragment. When
 * the data carries sanitization content, it also shows a sanitization bottom sheet that cannot be
 * cancelled. Null updates are ignored.
 */
package dine.welcome.view

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.lifecycle.Observer

class PageDataObserver(private val fragment: DineWelcomeFragment) :
    Observer<ZDineWelcomePageData?> {

    override fun onChanged(zDineWelcomePageData: ZDineWelcomePageData?) {
        zDineWelcomePageData?.let {
            fragment.pageData = it
            // requireView throws when the fragment has no view, so this observer must only receive
            // values while the view exists.
            fragment.requireView().findViewById<ZTextView>(R.id.headerTitle)
                .setZTextDataDefault(it.headerTitle)
            fragment.requireView().findViewById<ZTextView>(R.id.headerSubtitle)
                .setZTextDataDefault(it.headerSubtitle)
            fragment.requireView().findViewById<ZImageView>(R.id.logo)
                .setZImageDataOrHideDefault(it.logo)

            fragment.requireView().findViewById<ZViewPagerSnippetType3>(R.id.viewPager)
                .setData(it.carouselData)

            fragment.setupDisclaimer(it.disclaimerData)
            fragment.setupButtons(it.primaryButtonData, it.secondaryButtonData)

            //if sanitization is active, open bottomSheet
            it.sanitizationPageData?.let { sanitizationPageData ->
                fragment.activity?.let { a ->
                    if (fragment.isAdded && !a.isFinishing && !a.isDestroyed &&
                        a.supportFragmentManager.findFragmentByTag(
                            "DineTableSanitizationBottomSheet"
                        ) == null
                    ) {
                        // The tag lookup above keeps a second sheet from stacking when page data
                        // is posted again. Setting isCancelable to false stops back presses and
                        // outside taps from dismissing the sheet.
                        DineTableSanitizationBottomSheet.newInstance(
                            fragment.initModel,
                            sanitizationPageData
                        ).also { sheet ->
                            sheet.isCancelable = false
                            sheet.show(a.supportFragmentManager, "DineTableSanitizationBottomSheet")
                        }
                    }
                }
            }
        }

    }

}

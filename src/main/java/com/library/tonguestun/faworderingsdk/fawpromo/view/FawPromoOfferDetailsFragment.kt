/*
 * Shows one promo's details in a bottom sheet. The title comes from the fragment arguments, and
 * the close button gets a dismiss listener. The list reads a serialized FwPromoData and shows, in
 * order, the promo item with its know-more text cleared and its apply text set to a tap-to-copy
 * label, then a spacer, then one green tick row per term. If the data argument is missing or of
 * another type, only an exception is logged and the list stays empty.
 */
package com.library.tonguestun.faworderingsdk.fawpromo.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import app.promo.listeners.PromoDismissClickListener
import app.promo.listeners.PromoItemActionListener
import app.promo.ui.item.PromoItemAdapter
import app.sdk.food.ordering.promo.viewmodel.FawPromoCurator
import app.snippet.twotext.PaddingData
import app.snippets.seperator.SeperatorDelegate
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.IconConstants
import com.library.tonguestun.faworderingsdk.fawpromo.view.rv.fwpromo.FwPromoData
import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FawPromoOfferDetailsFragment : BaseBottomSheetProviderFragment() {

    companion object {}

    /**
     * The text-with-icon renderer draws the term rows, and the promo item's actions go to a
     * PromoItemActionListener wrapping this fragment.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(SnippetSimpleTextWithIconViewRenderer(),
                SeperatorDelegate(),
                PromoItemAdapter(PromoItemActionListener(this))
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated through a context themed with AppTheme, so its views use that
        // theme whatever the host activity's theme is.
        val themedContext: Context =
            ContextThemeWrapper(activity, R.style.AppTheme)
        return View.inflate(themedContext, R.layout.fw_bottom_sheet_list_fragment, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is null when the page-title argument is absent.
        requireView().findViewById<ZTextView>(R.id.bottom_sheet_title).text = arguments?.getString("BUNDLE_KEY_PAGE_TITLE")

        requireView().findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(PromoDismissClickListener(this))

        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_rv).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.bottom_sheet_rv).adapter = adapter

        // This is null both when the argument is absent and when it holds something other than
        // FwPromoData.
        val data = arguments?.getSerializable("BUNDLE_KEY_MODEL_POPUP_CONTENT") as? FwPromoData

        if (data != null) {
            val dataList: ArrayList<Any> = ArrayList()
            // These fields are changed on the item before it is listed, so the detail view shows
            // the copy label instead of the know-more text.
            data.knowMoreText = ""
            data.applyText = ResourceHelper.getString(R.string.tap_to_copy)
            dataList.add(data)
            dataList.add(FawPromoCurator.createSpacer(height = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)))

            // With null terms the list holds only the promo and the spacer. With two terms it
            // holds four items: promo, spacer, term, term.
            data.terms?.let {
                for (term in it) {
                    // Each term row uses the tick-mark font icon in green 500 with text style 13.
                    // Its start padding is the macro spacing, and its end and top padding are the
                    // base spacing.
                    val model = SnippetSimpleTextWithIconData(
                        IconData(
                            _code = IconConstants.FONT_ICON_TICK_MARK.value,
                            color = ColorData("green", "500")
                        ),
                        ZTextData.create(
                            textStyle = 13,
                            text = term
                        ),
                        padding = PaddingData(
                            startPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                            endPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            topPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        )
                    )

                    dataList.add(model)
                }
            }

            // The cast only changes the static type, because generics are erased at runtime. The
            // adapter receives the items as they are.
            adapter.setItems(dataList as List<UniversalRvData>)
        } else {
            // The logged exception carries no message, and the sheet still shows its title and
            // close button.
            ZCrashLogger.logException(NullPointerException())
        }
    }
}

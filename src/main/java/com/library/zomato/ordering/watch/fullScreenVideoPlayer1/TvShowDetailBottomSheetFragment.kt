/*
 * Shows a TV show's details in a full-screen bottom sheet. It has a header with a title and three
 * subtitles, a close button, and a pager with one page of cards per tab. newInstance stores the
 * data in the arguments, and onViewCreated reads it back, fills the header, builds one card list
 * per tab and passes them with the listener to TvShowDetailPagerAdapter. listenerRef has to be set
 * before onViewCreated runs for the adapter to receive a listener, and it is called again whenever
 * the dialog is dismissed.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailTabFragment
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.utils.setFullScreenWindowFlags
import com.zomato.ui.lib.utils.setZTextData

import app.tvshowdetail.TvShowDetailPagerAdapter
import app.utils.ResourceHelper
import java.lang.ref.WeakReference

class TvShowDetailBottomSheetFragment : BaseBottomSheetProviderFragment() {
    /**
     * Built only in onViewCreated, and only when the data has a tabs list; it stays null
     * otherwise.
     */
    var adapter: TvShowDetailPagerAdapter? = null
    /**
     * Held weakly so this fragment does not keep the listener alive. It is read once when the
     * adapter is built and again on each dismiss.
     */
    var listenerRef: WeakReference<DismissListener>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrapping the context in the fullscreen, no-action-bar style makes the layout's theme
        // attributes resolve from that style rather than from the host's theme.
        val wrapper = ContextThemeWrapper(
            context,
            R.style.AppTheme_NoActionBar_Fullscreen,
        )
        return inflater.cloneInContext(wrapper)
            .inflate(R.layout.fragment_tv_show_detail_bottom_sheet, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.let {
            // The behavior attaches to the sheet container that is the view's parent. If the view
            // has no View parent, the peek height is left unchanged.
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // 85% of the screen height in portrait, full height otherwise
            bottomSheetBehavior?.setPeekHeight(
                (
                    ViewUtils.getScreenHeight() *
                        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // On a screen 2000 pixels tall in portrait this gives a peek of 1700
                            // pixels, and toInt drops any fraction.
                            0.85f
                        } else {
                            1f
                        }
                    ).toInt(),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Assigned only inside the tabs branch, so it stays null when the data or its tabs are
        // missing.
        var listener: DismissListener? = null
        (arguments?.getSerializable(BOTTOM_SHEET_DATA) as? TvShowDetailBottomSheetData)?.let {
            // If the argument is absent or is not TvShowDetailBottomSheetData, none of these views
            // are filled and the cross button gets no click handler. A null header passes null
            // text to every field.
            requireView().findViewById<ZTextView>(R.id.bottomSheetTitle).setZTextData(
                ZTextData.create(
                    28,
                    it.header?.title,
                    textColorAttr = android.R.attr.textColorPrimary,
                ),
            )
            requireView().findViewById<ZTextView>(R.id.bottomSheetSubtitle1).setZTextData(
                ZTextData.create(
                    23,
                    it.header?.subtitle1,
                    textColor = R.color.sushi_grey_700,
                ),
            )
            requireView().findViewById<ZTextView>(R.id.bottomSheetSubtitle2).setZTextData(
                ZTextData.create(23, it.header?.subtitle2, textColor = R.color.sushi_grey_500),
            )
            requireView().findViewById<ZTextView>(R.id.bottomSheetSubtitle3).setZTextData(
                ZTextData.create(23, it.header?.subtitle3, textColor = R.color.sushi_grey_700),
            )
            requireView().findViewById<ZIconFontTextView>(R.id.crossButton).setOnClickListener {
                // Any exception from dismiss is swallowed so that the finally block still runs and
                // removes the tagged fragment.
                try {
                    if (dialog?.isShowing == true) {
                        dismiss()
                    }
                } catch (e: Exception) {
                } finally {
                    // Also remove the bottom sheet fragment registered under its tag
                    try {
                        // When no fragment is registered under TAG, the handler returns here and
                        // there is nothing to remove.
                        val fragment =
                            fragmentManager?.findFragmentByTag(TAG) ?: return@setOnClickListener
                        fragmentManager?.let { fm ->
                            val transaction = fm.beginTransaction()
                            transaction.remove(fragment)
                            // commitAllowingStateLoss lets the removal go through even after the
                            // activity has saved its state, where a plain commit would throw.
                            transaction.commitAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            it.tabs?.let { tabs ->
                val cardsList: MutableList<MutableList<UniversalRvData>> = mutableListOf()
                // With zero or one tab, the tab strip is hidden and the separator replaces it with
                // no margins, a medium elevation and extra bottom padding under the third
                // subtitle. With two or more tabs, the strip is shown and the separator is hidden.
                if (tabs.size <= 1) {
                    requireView().findViewById<ZTabsLayout>(R.id.tabLayout).visibility =
                        View.GONE
                    requireView().findViewById<ZTextView>(R.id.bottomSheetSubtitle3).setPadding(
                        0,
                        0,
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    )
                    val separator = requireView().findViewById<View>(R.id.separator)
                    val params = separator.layoutParams as? LinearLayout.LayoutParams
                    params?.let {
                        it.setMargins(0, 0, 0, 0)
                        separator.layoutParams = it
                        separator.elevation =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_medium)
                                .toFloat()
                    }
                    separator.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<View>(R.id.separator).visibility = View.GONE
                    requireView().findViewById<ZTabsLayout>(R.id.tabLayout).visibility =
                        View.VISIBLE
                }
                requireView().findViewById<ZTabsLayout>(R.id.tabLayout)
                    .setupWithViewPager(requireView().findViewById<NoSwipeViewPager>(R.id.viewpager))
                // Each tab adds exactly one card list, in tab order, so page i of the pager lines
                // up with tab i and with the i-th title passed to the adapter.
                tabs.forEach { tab ->
                    val snippets: MutableList<UniversalRvData> = mutableListOf()
                    // With seasons, show the active season's title and its snippets
                    val tabSnippets =
                        if ((tab.seasons?.size ?: 0) > 0) {
                            // activeSeasonIndex defaults to 0, and getOrNull turns an out-of-range
                            // index into null instead of throwing. For example, two seasons with
                            // index 5 give a header with null text and null season snippets.
                            val title = tab.seasons?.getOrNull(tab.activeSeasonIndex ?: 0)?.title
                            ZTextViewItemData(
                                textData = ZTextData.create(25, title),
                                layoutConfigData =
                                    LayoutConfigData(
                                        paddingStart = R.dimen.sushi_spacing_page_side,
                                        paddingEnd = R.dimen.sushi_spacing_page_side,
                                    ),
                            ).let {
                                // The season title is added before the curated snippets, so it is
                                // always the first card on a page that has seasons.
                                snippets.add(ZTextViewItemRendererData(it))
                            }
                            tab.seasons?.getOrNull(tab.activeSeasonIndex ?: 0)?.snippets
                        } else {
                            tab.snippets
                        }
                    // Curated cards follow any season header, and the finished list becomes this
                    // tab's page.
                    snippets.addAll(SearchResultCurator.curate(tabSnippets))
                    cardsList.add(snippets)
                }

                // Null if listenerRef was never set or its listener has already been collected;
                // the adapter receives whatever is found at this moment.
                listener = listenerRef?.get()
                // A missing tab title becomes an empty string, so the title list always has the
                // same length as cardsList.
                adapter =
                    TvShowDetailPagerAdapter(
                        tabs.map { it.title?.text ?: "" },
                        cardsList,
                        listener,
                        childFragmentManager,
                    )

                requireView().findViewById<NoSwipeViewPager>(R.id.viewpager).adapter = adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen window flags are applied only when the dialog has a window.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            setFullScreenWindowFlags(it)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the superclass handles the dismissal; nothing is called if
        // it is unset or already collected.
        listenerRef?.get()?.onDismiss()
        super.onDismiss(dialog)
    }

    /**
     * Extending TabListener lets one object serve both the pager's tab callbacks and the dismiss
     * callback.
     */
    interface DismissListener : TvShowDetailTabFragment.TabListener {
        fun onDismiss()
    }

    companion object {
        private const val BOTTOM_SHEET_DATA = "bottomSheetData"
        private const val TAG = "bottomSheetFragmentTag"

        /**
         * A sheet showing [bottomSheetData] (read back in onViewCreated); without data the
         * layout stays as inflated.
         */
        fun newInstance(bottomSheetData: TvShowDetailBottomSheetData?): TvShowDetailBottomSheetFragment =
            TvShowDetailBottomSheetFragment().apply {
                // putSerializable requires a Serializable value, so TvShowDetailBottomSheetData
                // must implement Serializable for this call to compile.
                arguments = Bundle().apply { putSerializable(BOTTOM_SHEET_DATA, bottomSheetData) }
            }
    }
}

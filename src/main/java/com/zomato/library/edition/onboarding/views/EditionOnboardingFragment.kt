/*
 * Runs an onboarding screen as one RecyclerView fed by a UniversalAdapter, with a fade-in accept
 * footer, a submit button and a loading overlay. The adapter and all its delegates are built when
 * the fragment is constructed. The view references are filled in by onCreateView, and then
 * onViewCreated copies the arguments into OnboardingViewModel, hooks the repository's dataLiveData
 * and the view model's error and accept streams to their observers, and calls accept(). Snippet
 * clicks then lead to a bottom sheet, a deep link, or viewModel.submit(), while cashback and
 * slider changes schedule an earnings update once the list has stopped animating.
 */
package com.zomato.library.edition.onboarding.views

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import app.edition.router.EditionDeepLinkRouter
import app.edition.overlay.EditionOverlayHelper
import app.edition.snippet.ButtonDelegate
import app.edition.snippet.GradientTextDelegate
import app.edition.snippet.ImageTextCarouselType1Delegate
import app.edition.snippet.ImageTextCarouselType2Delegate
import app.edition.snippet.ImageTextCarouselType3Delegate
import app.edition.snippet.ImageTextSnippetType1Delegate
import app.edition.snippet.ImageTextSnippetType2Delegate
import app.edition.snippet.ImageTextVerticalDelegate
import app.edition.snippet.ImageTextVerticalType2Delegate
import app.edition.snippet.SpaceDelegate
import app.edition.snippet.imagetext.CarouselType2ItemView
import app.edition.snippet.imagetext.EditionButtonViewHolder
import edition.onboarding.ui.AcceptResponseObserver
import edition.footer.models.EditionButtonAcceptFooterModel
import edition.onboarding.ui.ButtonVisibilityScrollListener
import edition.onboarding.ui.CardSpanSizeProvider
import edition.onboarding.ui.EarningsListObserver
import edition.onboarding.ui.ErrorObserver
import edition.onboarding.ui.FragmentOverlayObserver
import edition.onboarding.ui.RibbonObserver
import edition.onboarding.ui.SubmitClickListener
import edition.onboarding.renderer.CashbackValueRenderer
import edition.onboarding.renderer.EditionCardRenderer
import edition.onboarding.renderer.EditionCashbackSliderRenderer
import edition.onboarding.renderer.EditionContainerRenderer
import edition.onboarding.renderer.EditionFeeSnippetRenderer
import edition.onboarding.renderer.EditionSliderRenderer
import app.items.DummySpaceDelegate as EditionSpacerRenderer
import edition.onboarding.renderer.EditionImageTextVerticalRenderer as EditionTextRenderer
import app.edition.onboarding.viewholder.CardViewHolder
import app.edition.onboarding.viewholder.CashbackValueView
import app.edition.onboarding.viewholder.EditionSliderViewHolder
import app.edition.onboarding.viewmodel.SnippetSectionsObserver as EarningsListSourceObserver
import app.edition.onboarding.viewmodel.OnboardingViewModel
import app.edition.onboarding.viewmodel.OverlayDataMapper
import app.edition.onboarding.viewmodel.AcceptResponseObserver as RibbonSourceObserver
import app.ui.snippet.imagetext.type12.ImageTextType12View
import app.imagetext.type3.ImageTextSnippetType3Listener
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.animation.ViewAnimations
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.ImageTextType31ClickListener
import app.ui.rv.snippets.ImageTextType31Delegate
import app.ui.rv.snippets.ImageTextType3Delegate
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.ComposableRenderer
import app.rv.holders.HorizontalListRenderer
import app.ui.text.item.TextItemViewHolder
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.library.edition.misc.views.EditionOnboardingSheet
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.library.edition.onboarding.models.EditionSliderModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.ComposableRvData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionOnboardingFragment : BaseFragment() {

    companion object {
        /**
         * Declared as an extension inside the companion so that outside helpers can toggle the
         * footer on a given fragment instance. It fades in only from GONE and hides only from
         * VISIBLE, so repeated calls in the same direction do nothing. A container in any other
         * state, such as INVISIBLE, is left untouched by both branches.
         */
        @JvmStatic
        fun EditionOnboardingFragment.setAcceptButtonVisible(
            isVisible: Boolean
        ) {
            // buttonContainer stays null until onCreateView runs, so calling this earlier has no
            // effect.
            buttonContainer?.also { container ->
                if (isVisible && container.visibility == View.GONE) {
                    ViewAnimations.fadeIn(container).start()
                } else if (!isVisible && container.visibility == View.VISIBLE) {
                    container.visibility = View.GONE
                }
            }
        }
    }

    /**
     * These view references are null until onCreateView assigns them, which is why every use goes
     * through a safe call.
     */
    var recyclerView: RecyclerView? = null
    var buttonContainer: LinearLayout? = null
    var acceptTextView: ZTextView? = null
    var submitButton: ZButton? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Turns the show flag into loading-overlay data and hands it, along with the overlay view, to
     * the helper for animation.
     */
    fun updateOverlay(show: Boolean) {
        val overlayData = EditionOverlayHelper.createLoadingOverlayData(show)
        EditionOverlayHelper.animateOverlay(overlay, overlayData)
    }

    /**
     * Lazy, so the view model is created or fetched from this fragment's ViewModelStore on first
     * use (in onViewCreated or on a click) and not during construction.
     */
    val viewModel: OnboardingViewModel by lazy {
        ViewModelProvider(this).get(OnboardingViewModel::class.java)
    }

    /**
     * Built during construction. createAdapterItems is called five times so that the top-level
     * list and each composite renderer (composable, the two lists of the cashback slider, and the
     * container) get their own delegate instances. Top-level delegates are added first, then the
     * three composites.
     */
    val adapter = UniversalAdapter(
        ArrayList<BaseScaleRenderer<*, *>>().apply {
            createAdapterItems().forEach {
                add(it)
            }
            listOf(
                ComposableRenderer(createAdapterItems()),
                EditionCashbackSliderRenderer(
                    createAdapterItems(),
                    createAdapterItems()
                ),
                EditionContainerRenderer(createAdapterItems())
            ).forEach {
                add(it)
            }
        }
    )

    /**
     * indexOfFirst returns -1 when no EditionCardDisplayModel is in the list, and that position
     * matches no laid-out child. The result is also null when the card row is not currently
     * attached, for example when it is scrolled off screen.
     */
    fun findEditionCardButton(): ZButton? {
        val pos = adapter.items.indexOfFirst {
            it is EditionCardDisplayModel
        }
        return recyclerView?.layoutManager?.findViewByPosition(
            pos
        )?.findViewById(R.id.btn_edition_card)
    }

    /**
     * Returns new delegate instances on every call, each carrying its own listener that closes
     * over this fragment. Button, carousel-type-2, cashback, slider and card delegates act on
     * clicks or changes. The text, type-12, type-31 and type-3 listeners do nothing.
     */
    fun createAdapterItems(): MutableList<BaseScaleRenderer<*, *>> = mutableListOf(
        ZTextViewItemDelegate(TextSnippetListener()),
        ImageTextType12Delegate(Type12SnippetListener()),
        ImageTextSnippetType1Delegate(),
        ImageTextType31Delegate(Type31SnippetListener()),
        SpaceDelegate(),
        ImageTextVerticalType2Delegate(),
        ButtonDelegate(object : EditionButtonViewHolder.ButtonClickListener {
            override fun onItemClick(data: EditionButtonData, position: Int) {
                // Two popup item types open the onboarding sheet. Every other type falls through
                // to its deep-link click action.
                when (data.itemType) {
                    "edition_cash_popup_snippet",
                    "zomato_pro_popup_snippet" -> {
                        val bundle = Bundle()
                        // Null values are stored as empty strings, so the sheet always finds both
                        // argument keys.
                        bundle.putString("card_type", viewModel.cardType?.type ?: "")
                        bundle.putString("popup_request_type", data.itemType ?: "")
                        val sheet = EditionOnboardingSheet()
                        sheet.arguments = bundle
                        // Showing the sheet through childFragmentManager ties it to this fragment,
                        // not to the activity.
                        sheet.show(childFragmentManager, "EditionOnboardingSheet")
                    }
                    else -> {
                        // Navigation happens only when the click action is non-null, a navigator
                        // is registered, and the fragment is still attached to an activity.
                        // Otherwise the click is silently dropped.
                        val clickAction = data.clickAction
                        if(clickAction != null) {
                            EditionDeepLinkRouter.navigator?.let { router ->
                                activity?.let {
                                    router.handleAction(
                                        it,
                                        clickAction,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }),
        GradientTextDelegate(),
        ImageTextCarouselType1Delegate(),
        ImageTextCarouselType2Delegate(object : CarouselType2ItemView.ItemInteraction {
            override fun onItemClick(data: EditionImageTextCarouselSnippetType2ItemData?) {
                // Uses the item's footer button action. A null item, footer or action does
                // nothing.
                EditionDeepLinkRouter.navigator?.let { router ->
                    activity?.let { activity ->
                        data?.footerButton?.clickAction?.let {
                            router.handleAction(
                                activity,
                                it
                            )
                        }
                    }
                }
            }
        }),
        ImageTextCarouselType3Delegate(),
        ImageTextSnippetType2Delegate(),
        CashbackValueRenderer(interaction = object : CashbackValueView.CashbackInteraction {
            override fun onChanged() {
                // Posts the earnings-update closure to run after the RecyclerView's pending item
                // animations, rather than changing the list while it animates.
                recyclerView?.executeAfterRvAnimations(
                    EditionOnboardingFragmentUpdateEarningsValueClosure(this@EditionOnboardingFragment)
                )
            }
        }),
        EditionSliderRenderer(object : EditionSliderViewHolder.SliderInteraction {
            // Reacts to every progress change, whether or not it came from the user. The seekBar,
            // progress and data arguments are not used, since the closure recomputes from the
            // fragment itself.
            override fun onSliderChanged(seekBar: SeekBar?, progress: Int, byUser: Boolean, data: EditionSliderModel) {
                recyclerView?.executeAfterRvAnimations(
                    EditionOnboardingFragmentUpdateEarningsValueClosure(this@EditionOnboardingFragment)
                )
            }
        }),
        HorizontalListRenderer(
            listOf(
                ImageTextType3Delegate(
                    Type3SnippetListener(),
                    2
                ),
                ImageTextVerticalDelegate(
                    2
                ),
                ImageTextSnippetType1Delegate(
                    2
                ),
                EditionTextRenderer(
                    2
                )
            )
        ),
        EditionSpacerRenderer(),
        EditionFeeSnippetRenderer(),
        EditionCardRenderer(
            object : CardViewHolder.CardInteraction {
                override fun onCardClick(itemData: EditionCardDisplayModel) {
                    // Any card tap submits, whatever itemData holds.
                    viewModel.submit()
                }
            }
        )
    )

    /**
     * Inflates the layout, stores the view references, and then sets up the list in this order: a
     * grid layout manager whose span sizes come from CardSpanSizeProvider, per-item spacing, a
     * scroll listener that drives footer visibility, and finally the adapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edition_onboarding, container, false)

        // Init views
        recyclerView = view?.findViewById(R.id.rv_edition_onboarding)
        buttonContainer = view?.findViewById(R.id.ll_button_accept)
        acceptTextView = view?.findViewById(R.id.tv_btn_accept)
        submitButton = view?.findViewById(R.id.btn_submit_footer)
        overlay = view?.findViewById(R.id.no_edition_onboarding)

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = CardSpanSizeProvider(this))
        recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(SpacingConfigurationProvider(this)))
        // The Rect and the two-element array are created once here and handed to the listener to
        // reuse, instead of being allocated on each scroll callback.
        recyclerView?.addOnScrollListener(ButtonVisibilityScrollListener(this, Rect(), IntArray(2)))
        recyclerView?.adapter = adapter

        // The footer submit button is wired separately from the in-list card, which calls
        // viewModel.submit() directly.
        submitButton?.setOnClickListener(SubmitClickListener(this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * cardType and cardId are set before the observers are attached and before accept() is called
     * at the end. Every observer is bound to viewLifecycleOwner, so it stops when the view is
     * destroyed and is attached again on the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fragment data
        viewModel.cardType = arguments?.getSerializable("card_type") as? EditionCardType ?: EditionCardType.INVALID
        viewModel.cardId = arguments?.getString("source")

        // Init UIObservers
        Transformations.map(viewModel.repository.dataLiveData, OverlayDataMapper(viewModel)).observe(
            viewLifecycleOwner,
            FragmentOverlayObserver(this)
        )
        // The mediator forwards repository data through RibbonSourceObserver, which sets the
        // footer model. The mediator only listens to its source while RibbonObserver is observing
        // it.
        val ribbonLiveData = MediatorLiveData<EditionButtonAcceptFooterModel?>()
        ribbonLiveData.addSource(viewModel.repository.dataLiveData, RibbonSourceObserver(ribbonLiveData))
        ribbonLiveData.observe(viewLifecycleOwner, RibbonObserver(this))
        // Same pattern as the ribbon: repository data is turned into the list items that
        // EarningsListObserver hands to the screen.
        val earningsLiveData = MediatorLiveData<List<UniversalRvData>?>()
        earningsLiveData.addSource(viewModel.repository.dataLiveData, EarningsListSourceObserver(earningsLiveData))
        earningsLiveData.observe(viewLifecycleOwner, EarningsListObserver(this))
        // Error codes and accept responses come straight from the view model rather than from the
        // repository's data stream.
        viewModel.errorCodes.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.acceptResponse.observe(viewLifecycleOwner, AcceptResponseObserver(this))

        // Init data
        viewModel.accept()
    }

    /**
     * Satisfies the text delegate's constructor. Clicks on text items are ignored.
     */
    class TextSnippetListener : TextItemViewHolder.ItemClickListener {
        override fun onItemClick(view: View, data: ZTextViewItemRendererData?) {

        }
    }

    /**
     * No-op listener, so type-12 snippet clicks have no effect on this screen.
     */
    class Type12SnippetListener : ImageTextType12View.ImageTextType12Listener {
        override fun onSnippetClicked(data: ImageTextSnippetDataType12) {

        }
    }

    /**
     * No-op listener, so type-31 snippet clicks have no effect on this screen.
     */
    class Type31SnippetListener : ImageTextType31ClickListener {
        override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {

        }
    }

    /**
     * No-op listener for the type-3 snippets inside the horizontal list.
     */
    class Type3SnippetListener : ImageTextSnippetType3Listener {
        override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {

        }
    }

    /**
     * Supplies the spacing decoration with a per-position configuration by reading the fragment's
     * current adapter items.
     */
    class SpacingConfigurationProvider(
        private val fragment: EditionOnboardingFragment
    ) : ConfigurableSpacingDecoration.SpacingProvider {
        override fun getSpacingConfiguration(
            position: Int,
            view: View,
            parent: RecyclerView
        ): SpacingConfiguration? {
            // getItemOrNull keeps out-of-range positions from throwing. They, and items that are
            // not UniversalRvData, get no spacing configuration.
            val item = fragment.adapter.getItemOrNull(position) as? UniversalRvData
            return if (item != null) {
                // Type-31 snippets use the extra spacing on top, left and right. Their bottom
                // value is Int.MIN_VALUE, which is passed to the decoration as is.
                if (item is ImageTextSnippetDataType31) {
                    object : SpacingConfiguration {
                        /**
                         * Written as a getter, so the dimension is looked up again on every read
                         * instead of being cached.
                         */
                        override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                        override val bottomSpacing: Int get() = Int.MIN_VALUE
                    }
                } else if (item is ComposableRvData) {
                    item.spacingConfiguration
                } else {
                    (fragment.adapter.getItemOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            } else null
        }
    }
}

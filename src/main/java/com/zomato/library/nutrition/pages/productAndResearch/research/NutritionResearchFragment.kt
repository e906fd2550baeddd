/*
 * Builds the research page UI. It reads the init model from its arguments, gets a view model
 * through a factory, styles the toolbar, content card and header shadow, and wires a recycler view
 * to a lazily created adapter. Four view model streams (overlay state, header data, page list and
 * expanded position) each go to an observer that receives this fragment. fetchData starts loading
 * only after all four observers are registered. Expandable-text taps in list items flow back to
 * the view model through the interaction provider.
 */
package com.zomato.library.nutrition.pages.productAndResearch.research

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.home.observers.RendererFactory
import nutrition.research.BackClickListener
import nutrition.research.HeaderDataObserver
import nutrition.research.NutritionResearchContract
import nutrition.research.NutritionResearchViewModel as NutritionResearchVMImpl
import nutrition.research.OverlayStateObserver
import nutrition.research.ResearchItemChangeObserver
import nutrition.research.ResearchListObserver
import nutrition.research.ResearchViewModelFactory
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.feedback.helpers.FeedbackClientGetLayoutManagerClosure
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import com.zomato.library.nutrition.views.NutritionAppBarLayoutStateChangeListener
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setGradientBackgroundFromColors
import com.zomato.ui.lib.utils.setMarginsInPxDefault
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

class NutritionResearchFragment: BaseFragment() {

    companion object {
        /**
         * This argument key is shared by getInstance and onViewCreated.
         */
        const val EXTRA = "extra"
        /**
         * NutritionResearchActivity uses this tag to find an already attached instance before it
         * adds a new one.
         */
        const val FRAGMENT_TAG = "NutritionResearchFragment"

        /**
         * The init model goes into the arguments bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun getInstance(initModel: NutritionProductAndResearchInitModel): NutritionResearchFragment {
            val nutritionResearchFragment = NutritionResearchFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA, initModel)
            nutritionResearchFragment.arguments = bundle
            return nutritionResearchFragment
        }
    }

    /**
     * This lateinit field is assigned in onViewCreated, and any read before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NutritionResearchContract

    /**
     * The overlay stays null until onViewCreated finds its view.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_nutrition_research, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments lack an init model, the elvis branch finishes the host activity when
        // one is attached. It then returns from onViewCreated and skips all setup below.
        val initModel =
                arguments?.getSerializable(EXTRA) as? NutritionProductAndResearchInitModel
                    ?: activity?.finish().run { return }

        // The provider is scoped to this fragment, so the factory builds the view model from
        // initModel once and the same instance comes back when the view is recreated. It is held
        // through the contract type.
        viewModel = ViewModelProvider(this, ResearchViewModelFactory(initModel)).get(NutritionResearchVMImpl::class.java)

        // This overlay id comes from the ordering library's R class, not this module's.
        overlay = view.findViewById<NitroOverlay<NitroOverlayData>>(com.library.zomato.ordering.R.id.overlay)

        (requireView().findViewById(R.id.toolbar_arrow_back) as? ZIconFontTextView)?.apply {
            // This draws a grey 900 oval behind the back arrow, with the remaining two arguments
            // passed as null.
            setOvalBackgroundWithStroke(
                ResourceHelper.getColor(com.library.zomato.ordering.R.color.sushi_grey_900), null, null
            )
        }

        (requireView().findViewById(R.id.toolbar_icon_end) as? ZIconFontTextView)?.apply {
            // The end icon gets the same oval styling, but its colour resource comes from this
            // module's R.
            setOvalBackgroundWithStroke(
                ResourceHelper.getColor(R.color.sushi_grey_900), null, null
            )
        }

        (requireView().findViewById(R.id.toolbar_arrow_back) as? ZIconFontTextView)?.setOnClickListener(BackClickListener(this))

        // Only adjust the toolbar while the fragment is attached to a live activity
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            // Pushes the toolbar down by the status bar height, since the activity draws under a
            // transparent status bar.
            requireView().findViewById<FrameLayout>(R.id.toolbarContainer).setMarginsInPxDefault(top = ViewUtils.getStatusBarHeight(context))
        }

        // The content card gets a white rounded background with a grey stroke. The corner radius
        // and stroke width are read from resources in pixels.
        requireView().findViewById<LinearLayout>(R.id.container).apply {
            setStrokedBackgroundDefault(
                    bgColor = ResourceHelper.getColor(R.color.sushi_color_white),
                    cornerRadius = this@NutritionResearchFragment.resources.getDimension(com.zomato.ui.lib.R.dimen.sushi_corner_radius),
                    strokeColor = ResourceHelper.getColor(R.color.sushi_grey_100),
                    strokeWidth = this@NutritionResearchFragment.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
            )
        }

        // This listener receives the title, shadow, toolbar views and gradient overlay. Once it is
        // registered on the app bar below, every scroll offset change drives it.
        val appBarStateChangeListener = NutritionAppBarLayoutStateChangeListener(
                titleView = requireView().findViewById<ZTextView>(R.id.toolbarTitle),
                appBarShadow = requireView().findViewById<View>(R.id.appBarShadow),
                toolbarContainer = requireView().findViewById<FrameLayout>(R.id.toolbarContainer),
                toolbar_arrow_back = requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back),
                toolbar_icon_End = requireView().findViewById<ZIconFontTextView>(R.id.toolbar_icon_end),
                fragment = this,
                overlayView = requireView().findViewById<View>(R.id.topViewPagerGradient),
                isTransparent = true
        )

        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(appBarStateChangeListener)

        // The gradient colours are applied in array order, ending in transparent.
        requireView().findViewById<View>(R.id.headerContainerShadow).apply {
            setGradientBackgroundFromColors(
                    colorArray = intArrayOf(
                            R.color.color_black_alpha_eighty,
                            R.color.color_black_alpha_sixty,
                            R.color.color_black_alpha_forty_four,
                            R.color.color_transparent)
            )
        }

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv).apply {
            // The layout manager is left null when the fragment has no context.
            layoutManager = this@NutritionResearchFragment.context?.let {
                FeedbackClientGetLayoutManagerClosure(it, it)
            }
            // First access here creates the lazy adapter. Its renderers need a non-null activity,
            // because getVRList dereferences activity!!.
            adapter = this@NutritionResearchFragment.adapter
            // The spacing provider reads the same adapter instance, so spacing follows the items
            // that adapter holds.
            addItemDecoration(ConfigurableSpacingDecoration(
                    spacingProvider = GenericSpacingDecorationProvider(adapter = this@NutritionResearchFragment.adapter)
            ))
        }

        // These observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered afresh for each new view.
        viewModel.getOverlayLiveData().observe(viewLifecycleOwner, OverlayStateObserver(this))
        viewModel.headerData.observe(viewLifecycleOwner, HeaderDataObserver(this))
        viewModel.pageDataLD.observe(viewLifecycleOwner, ResearchListObserver(this))
        viewModel.getExpandedPosition().observe(viewLifecycleOwner, ResearchItemChangeObserver(this))

        // fetchData is called only after all four observers are attached, so its results reach the
        // UI through them.
        viewModel.fetchData()
    }

    /**
     * Builds the renderer list for the adapter. It runs once, on the first access to adapter.
     */
    private fun getVRList() = run {
        val interactionProvider = object: SnippetInteractionProvider(activity!!, "key_interaction_source_nutrition") {
            override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
                // Forwards the tapped snippet data, which may be null, to the view model.
                viewModel.onExpandableTextClicked(data)
            }
        }
        RendererFactory.createRenderers(interactionProvider)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter is created once per fragment instance rather than per view, so a recreated view
     * reuses the same adapter and renderers.
     */
    val adapter: UniversalAdapter by lazy { UniversalAdapter(list = getVRList()) }
}

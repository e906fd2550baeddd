/*
 * Shows a plan page made of a scrolling snippet list, a collapsing app bar whose header images
 * move with the scroll offset, and a timed pill animation. newInstance puts the init model into
 * the arguments. onViewInflated reads it back, binds the views, lays out the header, builds the
 * adapter and item decorations, creates the view model, attaches its observers, starts the first
 * refresh and registers the location and event-bus listeners, which onDestroyView removes again.
 * Location selection and app events both call refresh on the view model. startPillAnimation posts
 * a delayed job on the handler that builds animator sets on animationController, and onPause and
 * onResume pause and resume that work.
 */
package com.application.zomato.pro.planPage.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.application.zomato.pro.planPage.domain.ProPlanPageViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setMarginsInPxDefault as setMargins
import app.ui.base.StatusBarHost
import app.ui.base.TopLevelNavigator
import app.renvilin.LoginCallback
import app.menucart.gold.GoldPlanListener
import app.pro.assistedbuying.AssistedBuyingPillHolder
import app.pro.assistedbuying.ChecksumSaveListener
import app.pro.assistedbuying.PillCollapseListener
import app.pro.assistedbuying.PillColorListener
import app.pro.assistedbuying.PillExpandListener
import app.pro.assistedbuying.PillFadeInListener
import app.pro.assistedbuying.PillResetListener
import app.pro.assistedbuying.PillStartListener
import app.pro.assistedbuying.PillWidthUpdateListener
import app.pro.membership.overlay.ProNitroOverlays
import app.pro.planpage.ui.PlanPageView
import app.pro.planpage.wiring.BgColorProvider
import app.pro.planpage.wiring.PageModelObserver
import app.pro.planpage.wiring.ActionObserver
import app.pro.planpage.wiring.ResetObserver
import app.pro.planpage.wiring.InitModelObserver
import app.pro.planpage.wiring.GoldPlanResultObserver
import app.pro.planpage.wiring.BottomSheetObserver
import app.pro.planpage.wiring.ProPlanBackHandler
import app.pro.planpage.wiring.ProPlanPageViewModelFactory
import app.pro.planpage.wiring.RvDataProvider
import app.pro.planpage.wiring.SpacingConfigProvider
import app.pro.planpage.wiring.AppBarOffsetListener
import app.events.Event
import app.events.EventBusImpl
import app.utils.Prefs
import app.utils.ResourceHelper
import app.eventbus.UploadActionHelper
import app.location.PageKeyProviderC
import app.location.core.LocationController
import app.location.core.LocationChangeListener as LocationListenerAdapter
import app.home.observers.RendererFactory
import app.ui.tvswitch.ScrollCallbackListener
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.ChildBackgroundColorDecoration as BackgroundColorDecoration
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.video.toro.selector.PlayerSelectorHolder
import f.j.b.f.h.a.um
import unnamed.ColorAnimatorUpdateListener
import kotlin.jvm.internal.Ref

/**
 * Acts as a top-level tab for back-to-top handling and passes gold plan updates to its parent.
 */
class ProPlanPageFragment : TabFragment(), TopLevelNavigator, GoldPlanListener {
    var appBarLayout: AppBarLayout? = null
    var nestedContainer: NestedContainer? = null
    var bottomContainer: LinearLayout? = null
    var leftContainer: LinearLayout? = null
    var rightContainer: LinearLayout? = null
    var headerView: View? = null
    var actionButton: ZButton? = null
    var titleText: ZTextView? = null
    var shadowView: View? = null
    var pillView1: View? = null
    var pillView2: View? = null
    var pillIconView: ImageView? = null
    var leftImage: ImageView? = null
    var rightImage: ImageView? = null
    /**
     * Declared as PlanPageView but filled in onViewInflated with a ProPlanPageViewModelImpl, so
     * click handlers and refresh calls do nothing until then.
     */
    var viewModel: PlanPageView? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var footerView: View? = null
    var adapter: UniversalAdapter? = null
    var initModel: ProHomePageInitModel? = null
    /**
     * Starts as null, and onPause and onResume act only when it is exactly false, so null has the
     * same effect as true there; the posted job sets it to true once it runs.
     */
    var isAnimationPending: Boolean? = null
    /**
     * When this is null, startPillAnimation waits 3000 ms.
     */
    var animationDelay: Long? = null
    /**
     * startPillAnimation needs this object; while it is null the posted job does nothing.
     */
    var animationController: AssistedBuyingPillHolder? = null
    /**
     * Holds the delayed pill job; onPause can clear every callback and message on this handler at
     * once.
     */
    var handler: Handler = Handler()
    /**
     * Set in onAttach and stays null if the attaching context does not implement PlanPageHost.
     */
    var host: PlanPageHost? = null
    /**
     * Kept so positionPillViews can remove the previous listener before it adds a new one, which
     * stops listeners from piling up.
     */
    var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Contract that the attaching context may implement to receive init-model updates, back clicks
     * and login callbacks, and to supply home page data.
     */
    interface PlanPageHost: LoginCallback {
        fun updateInitModel(initModel: ProHomePageInitModel)
        fun onBackClicked()
        fun getHomePageData(): ProHomePageData?
    }

    companion object {
        /**
         * The "init_model" key must match the key onViewInflated reads, or the fragment returns
         * early with no content.
         */
        fun newInstance(initModel: ProHomePageInitModel): ProPlanPageFragment {
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            val fragment = ProPlanPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves host null when the context is not a PlanPageHost, instead of
        // throwing.
        host = context as? PlanPageHost
    }

    /**
     * Any event refreshes the page and its payload is ignored; it is a field so that the same
     * instance can be unsubscribed in onDestroyView.
     */
    val appEventObserver = Observer<Event> { _ ->
        viewModel?.refresh()
    }

    /**
     * Removes the two listeners added at the end of onViewInflated, by the same instances, so the
     * page stops refreshing once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocationController.getInstance().removeLocationListener(locationListener)
        EventBusImpl.unsubscribe(PageKeyProviderC, appEventObserver)
    }

    /**
     * Pausing keeps the animators' progress, and resume continues from there. The pending start
     * job is dropped only while isAnimationPending is false, which means before the posted job has
     * run.
     */
    override fun onPause() {
        super.onPause()
        animationController?.animatorSet?.pause()
        if (isAnimationPending == false) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * When isAnimationPending is false, the pill job is posted again with the full delay, because
     * onPause removed the earlier one.
     */
    override fun onResume() {
        super.onResume()
        animationController?.animatorSet?.resume()
        if (isAnimationPending == false) {
            startPillAnimation()
        }
    }

    /**
     * If there is no init model, the method returns before any view is bound, so the view model,
     * adapter and listeners are all left unset.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        initModel = arguments?.getSerializable("init_model") as? ProHomePageInitModel
        if (initModel == null) return
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        headerView = view.findViewById(R.id.plan_page_header_view_container)
        leftContainer = view.findViewById(R.id.left_button_layout)
        rightContainer = view.findViewById(R.id.right_button_layout)
        actionButton = view.findViewById(R.id.action_button)
        titleText = view.findViewById(R.id.plan_page_title_text)
        pillIconView = view.findViewById(R.id.plan_page_bb_pill_icon_view)
        leftImage = view.findViewById(R.id.plan_page_bb_left_image)
        rightImage = view.findViewById(R.id.plan_page_bb_right_image)
        bottomContainer = view.findViewById(R.id.plan_page_bb_bottom_container)
        pillView1 = view.findViewById(R.id.plan_page_bb_pill_1)
        pillView2 = view.findViewById(R.id.plan_page_bb_pill_2)
        nestedContainer = view.findViewById(R.id.plan_page_rv)
        nestedContainer?.setProvideScrollingCallback(true)
        shadowView = view.findViewById(R.id.shadow_view)
        nitroOverlay = view.findViewById(R.id.nitro_overlay_view)
        footerView = view.findViewById(R.id.footer_view)
        // The overlay starts in its loading state.
        nitroOverlay?.setItem(ProNitroOverlays.loadingOverlay())

        // The small design removes the app bar's elevation animator and places the images with
        // fixed margins. No offset listener is added here, so the images do not follow scrolling.
        // For example, with a screen 2000 px tall, spacing is 200 and the right image's top margin
        // is 200 + imageSize + textSpacing.
        if (initModel?.useSmallDesign == true) {
            appBarLayout?.stateListAnimator = null
            // Uses one fifth of the screen width, for example 216 px on a 1080 px screen.
            val pillWidth = ViewUtils.getScreenWidth() / 5
            val imageSize = ResourceHelper.getDimensionPixelSize(R.dimen.pro_iconfont_13)
            val spacing = (ViewUtils.getScreenHeight() * 0.1f).toInt()
            val textSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.pro_sushi_spacing_lg)
            pillIconView?.let { um.E3(it, pillWidth) }
            leftImage?.let { it.setMargins(top = spacing) }
            rightImage?.let { it.setMargins(top = spacing + imageSize + textSpacing) }
            val padding = ResourceHelper.getDimensionPixelSize(R.dimen.pro_sushi_spacing_lg)
            val bottomSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.pro_sushi_spacing_xl)
            bottomContainer?.let { it.setMargins(start = padding, top = bottomSpacing, end = padding) }
        } else {
            // Null makes positionPillViews size the pill from screen height and attach the offset
            // listener that moves the images.
            positionPillViews(null)
        }

        // The clicks go to the view model, and the safe calls make taps that arrive before the
        // view model is created do nothing.
        leftContainer?.setOnClickListener { viewModel?.onLeftButtonClicked() }
        rightContainer?.setOnClickListener { viewModel?.onRightButtonClicked() }
        actionButton?.setOnClickListener { viewModel?.onActionButtonClicked() }

        // The adapter is built only while the fragment is added and its activity is neither
        // finishing nor destroyed. Otherwise the adapter stays null, and the list gets no adapter
        // and no adapter-based spacing.
        this@ProPlanPageFragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val interactionProvider = SnippetInteractionProvider(it, "key_interaction_source_pro_plan_page")
            adapter = UniversalAdapter(RendererFactory.createRenderers(interactionProvider))
            adapter?.setLoadMoreProvider(ProPlanBackHandler(this))
            // The load-more state is set to FINISHED right away.
            adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        }

        nestedContainer?.let { container ->
            container.setProvideScrollingCallback(true)
            nestedContainer?.let { it.addOnScrollListener(ScrollCallbackListener(it)) }
            // Span sizes come from RvDataProvider, and recycleChildrenOnDetach returns child views
            // to the pool when the list detaches.
            val layoutManager = SpanLayoutConfigGridLayoutManager(container.context, itemLookup = RvDataProvider(this))
            layoutManager.recycleChildrenOnDetach = true
            container.layoutManager = layoutManager
            // The adapter-based spacing decoration is added only when an adapter exists, because
            // its providers read from it.
            adapter?.let { adapter ->
                container.adapter = adapter
                val spacingProvider = HomeSpacingConfigurationProvider(adapter = adapter)
                val proSpacingProvider = ProPlanSpacingConfigurationProvider(spacingProvider, adapter)
                container.addItemDecoration(ConfigurableSpacingDecoration(proSpacingProvider))
            }
            // Decorations draw in the order they are added, so the background color decoration
            // comes after the adapter spacing and before the page spacing.
            container.addItemDecoration(BackgroundColorDecoration(BgColorProvider(container, this)))
            container.addItemDecoration(ConfigurableSpacingDecoration(SpacingConfigProvider(this)))
            // Video snippets in this list use the shared cache manager and player selector from
            // their holders.
            container.setCacheManager(VideoCacheHolder.cacheManager)
            container.setPlayerSelector(PlayerSelectorHolder.playerSelector)
        }

        // ViewModelProvider scopes the instance to this fragment, so re-inflating the view reuses
        // the existing view model rather than building a new one.
        viewModel = initModel?.let {
            ViewModelProvider(this, ProPlanPageViewModelFactory(this, it)).get(ProPlanPageViewModelImpl::class.java)
        }
        viewModel?.let {
            // The observers are bound to the view lifecycle and are removed when the view is
            // destroyed, which keeps a re-created view from getting duplicates.
            it.pageModel.observe(viewLifecycleOwner, PageModelObserver(this))
            it.actionEvent.observe(viewLifecycleOwner, ActionObserver(this))
            it.refreshEvent.observe(viewLifecycleOwner, ResetObserver(this))
            it.initEvent.observe(viewLifecycleOwner, InitModelObserver(this))
            it.goldPlanEvent.observe(viewLifecycleOwner, GoldPlanResultObserver(this))
            it.bottomSheetEvent.observe(viewLifecycleOwner, BottomSheetObserver(this))
        }
        // The first load passes false, while location and event refreshes call refresh without
        // arguments.
        viewModel?.refresh(false)
        LocationController.getInstance().addLocationListener(locationListener)
        EventBusImpl.subscribe(PageKeyProviderC, appEventObserver)
    }

    /**
     * Places the header images for the expanded app bar, works out their collapsed targets, and
     * installs one offset listener that moves them between the two states. Null sizes the pill as
     * 0.3 of screen height, for example 600 px on a 2000 px screen. Any other value divides screen
     * width by it, so 4 on a 1080 px screen gives 270.
     */
    fun positionPillViews(percentage: Float?) {
        val screenWidth = ViewUtils.getScreenWidth()
        val screenHeight = ViewUtils.getScreenHeight()
        val leftImageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.pro_iconfont_32)
        val leftImageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.pro_iconfont_13)
        val rightImageWidth = ResourceHelper.getDimensionPixelSize(R.dimen.pro_bb_icon_small_size)
        val imageSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.pro_sushi_spacing_lg)
        val pillWidth = (if (percentage == null) screenHeight * 0.3f else screenWidth / percentage).toInt()
        // Centers each image horizontally. A 96 px left image on a 1080 px screen starts at x =
        // 492.
        val leftPillOffsetX = ((screenWidth - leftImageWidth) / 2).toFloat()
        val leftPillOffsetY = screenHeight * 0.1f
        val rightPillOffsetX = ((screenWidth - rightImageWidth) / 2).toFloat()
        // pillStartY is the bottom edge of the left image, and the right image sits one lg spacing
        // below it.
        val pillStartY = leftImageHeight + leftPillOffsetY
        val pillExtraSpacing = imageSpacing.toFloat()
        val pillExtraY = pillStartY + pillExtraSpacing
        pillIconView?.let { um.E3(it, pillWidth) }

        // The absolute positions are set at once, so the layout is correct before the first offset
        // callback.
        leftImage?.x = leftPillOffsetX
        leftImage?.y = leftPillOffsetY
        rightImage?.x = rightPillOffsetX
        rightImage?.y = pillExtraY

        val collapsedSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.pro_collapsed_image_spacing)
        val collapsedOffset = ResourceHelper.getDimensionPixelSize(R.dimen.pro_collapsed_image_offset)
        val pillHeight = ResourceHelper.getDimensionPixelSize(R.dimen.pro_collapsed_toolbar_height)
        val rightImageHeight = ResourceHelper.getDimensionPixelSize(R.dimen.pro_plan_page_right_image_height)

        // Collapsed state: left image at half size, right image at 0.6 of its size
        val collapsedLeftWidth = leftImageWidth * 0.5f
        // Centers the collapsed row, made of a half-size left image, the spacing and a right image
        // at 0.6 size. With a 1080 px screen, left 96, right 60 and spacing 8, the row is 48 + 36
        // + 8 = 92 px wide and starts at 494.
        val collapsedStartX = (screenWidth - (rightImageWidth * 0.6f + collapsedLeftWidth + collapsedSpacing)) / 2f
        // Centers the left image's height, minus the collapsed offset, inside the collapsed
        // toolbar height.
        val leftTargetY = (pillHeight - (leftImageHeight - collapsedOffset)) / 2
        val leftTargetX = collapsedStartX - leftImageWidth / 2
        // The right image in the collapsed row starts after half of the collapsed left width,
        // measured from the row start.
        val rightStartX = collapsedLeftWidth / 2f + collapsedStartX
        val rightTargetY = (pillHeight - (rightImageHeight - collapsedOffset)) / 2
        val rightTargetX = rightStartX + rightImageWidth / 8

        // The IntRef boxes are mutable holders shared with the listener, so their values persist
        // between offset callbacks; dx starts at 0 and dy at -1.
        val dx = Ref.IntRef()
        dx.element = 0
        val dy = Ref.IntRef()
        dy.element = -1

        // Adds the spacing, the left image's bottom edge and the right image height to give the
        // offset passed to the listener.
        val firstPillInitialOffset = pillExtraSpacing + (pillStartY + rightImageHeight)

        // On the first call the stored listener is still null.
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        // For each image the listener receives its expanded position, its collapsed target and the
        // row anchor. The start Y of each image is passed twice.
        val offsetListener = AppBarOffsetListener(
            this,
            dx,
            pillHeight,
            dy,
            firstPillInitialOffset,
            leftPillOffsetX,
            leftTargetX,
            collapsedStartX,
            leftPillOffsetY,
            leftPillOffsetY,
            leftTargetY,
            rightPillOffsetX,
            rightTargetX,
            rightStartX,
            pillExtraY,
            pillExtraY,
            rightTargetY
        )
        // The listener is stored before being added, so the next call can remove this same
        // instance.
        appBarOffsetListener = offsetListener
        appBarLayout?.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Kept as a field so the same instance can be removed in onDestroyView. Selecting a location
     * refreshes the page, and dismissing the picker changes nothing.
     */
    val locationListener = object : LocationListenerAdapter {
        override fun onLocationDismissed() {
        }

        override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
            viewModel?.refresh()
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_pro_plan
    
    /**
     * Posts the pill animation after animationDelay. The job first marks it as no longer pending,
     * which stops onPause from dropping it and onResume from posting it again. Nothing plays when
     * animationController or its data is null, when shouldShow is false, or when a pill view is
     * missing. A null shouldShow does not stop it.
     */
    fun startPillAnimation() {
        handler.postDelayed(
            {
                isAnimationPending = true
                animationController?.let { controller ->
                    controller.assistedBuyingData?.let { data ->
                        if (data.shouldShow == false || controller.pillView1 == null || controller.pillView2 == null || controller.pillView1Bg == null) return@let
                        // Phase one drops the pill and its background into place while fading in,
                        // over 500 ms.
                        val pillView1BgAnimator = controller.createPillBgDropAnimator()
                        val pillView1Animator = controller.createPillView1DropAnimator()
                        val pillView2AlphaAnimator = ObjectAnimator.ofFloat(controller.pillView1, "alpha", 0f, 1f)
                        val pillView2FadeAnimator = controller.createFadeAnimator()
                        val set1 = AnimatorSet()
                        val backgroundResetListener = PillResetListener(controller, pillView1BgAnimator, pillView1Animator, pillView2AlphaAnimator, pillView2FadeAnimator)
                        set1.addListener(backgroundResetListener)
                        set1.playTogether(pillView1BgAnimator, pillView1Animator, pillView2AlphaAnimator, pillView2FadeAnimator)
                        set1.duration = 500
                        set1.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

                        // Animation step 2: Pill translation and expansion
                        val pillView1SlideAnimator = controller.createPillView1SlideAnimator()
                        val pillView1BgSlideAnimator = controller.createPillBgSlideAnimator()
                        // Animates the width from the collapsed pill size to the expanded width,
                        // and the update listener applies each value.
                        val pillView2ResizeAnimator = ValueAnimator.ofInt(controller.pillView1Size, controller.pillView2Width)
                        pillView2ResizeAnimator.addUpdateListener(PillWidthUpdateListener(controller))
                        val pillView2FadeInAnimator = ObjectAnimator.ofFloat(controller.pillView2, "alpha", 0f, 1f)
                        val set2 = AnimatorSet()
                        set2.playTogether(pillView1SlideAnimator, pillView1BgSlideAnimator, pillView2ResizeAnimator, pillView2FadeInAnimator)
                        set2.duration = 900
                        // Animation step 3: Text reveal
                        val titleFadeAnimator = ObjectAnimator.ofFloat(controller.titleView, "alpha", 0f, 1f)
                        val subtitleFadeAnimator = ObjectAnimator.ofFloat(controller.subtitleView, "alpha", 0f, 1f)
                        val set3 = AnimatorSet()
                        set3.playTogether(titleFadeAnimator, subtitleFadeAnimator)
                        set3.duration = 500
                        // Combine expansion + text reveal
                        val expandListener = PillExpandListener(controller, set2, set3)
                        // set2 starts at once and set3 starts 700 ms later. The 900 ms expansion
                        // is therefore still running when the text begins to fade in.
                        val set4 = AnimatorSet()

                        set4.addListener(expandListener)
                        set4.play(set2)
                        set4.play(set3).after(700L)
                        set4.interpolator = AccelerateDecelerateInterpolator()
                        // Animation step 4: Collapse back to icon
                        val pillView1CollapseAnimator = ObjectAnimator.ofFloat(
                            controller.pillView1,
                            "translationX",
                            controller.pillView2Width / 2f - controller.pillView1Size / 2 + controller.pillView2Offset
                        )
                        val pillView1BgCollapseAnimator = ObjectAnimator.ofFloat(
                            controller.pillView1Bg,
                            "translationX",
                            controller.pillView2Width / 2f - controller.pillView1Size / 2 + controller.pillView2Offset
                        )
                        // Using the same numbers, the second pill moves to 400 - 40 + 10 = 370
                        // while it fades out.
                        val pillView2ResetAnimator = ObjectAnimator.ofFloat(
                            controller.pillView2,
                            "translationX",
                            controller.pillView2Width.toFloat() - controller.pillView1Size + controller.pillView2Offset
                        )
                        val pillView2FadeOutAnimator = ObjectAnimator.ofFloat(controller.pillView2, "alpha", 1f, 0f)
                        // Background alpha transition
                        val pillView1FadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            controller.itemView.background,
                            PropertyValuesHolder.ofInt("alpha", 255, 0)
                        )
                        val pillView1BgFadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            controller.pillView1Bg.background,
                            PropertyValuesHolder.ofInt("alpha", 0, 255)
                        )
                        // Pill background color transition
                        val startColor = ZColorData.create(
                            controller.assistedBuyingData?.floatingPillWidget?.expandedConfig?.bgColor1,
                            defaultColorRes = R.color.sushi_grey_1000
                        )
                            .getColor(UploadActionHelper.appContext)
                        val endColor = ZColorData.create(
                            controller.assistedBuyingData?.floatingPillWidget?.collapsedConfig?.bgColor1,
                            defaultColorRes = R.color.pro_hover_gold_dark
                        )
                            .getColor(UploadActionHelper.appContext)
                        // ofArgb blends the channels, so the pill passes through in-between colors
                        // rather than snapping to the end color.
                        val pillBgColorAnimator = ValueAnimator.ofArgb(startColor, endColor).apply {
                            addListener(PillColorListener(controller))
                            addUpdateListener(ColorAnimatorUpdateListener(0, controller))
                        }
                        // Icon tint transition
                        val iconStartColor = ZColorData.create(
                            controller.assistedBuyingData?.floatingPillWidget?.icon?.color,
                            defaultColorRes = R.color.pro_hover_gold_dark
                        )
                            .getColor(UploadActionHelper.appContext)
                        val iconEndColor = ZColorData.create(
                            controller.assistedBuyingData?.floatingPillWidget?.collapsedConfig?.iconColor,
                            defaultColorRes = R.color.sushi_grey_1000
                        )
                            .getColor(UploadActionHelper.appContext)
                        val iconTintAnimator = ValueAnimator.ofArgb(iconStartColor, iconEndColor).apply {
                            addUpdateListener(ColorAnimatorUpdateListener(1, controller))
                        }
                        val set5 = AnimatorSet()
                        // Combine pill collapse animations
                        val collapseListener = PillCollapseListener(
                            controller,
                            pillView1CollapseAnimator,
                            pillBgColorAnimator,
                            iconTintAnimator,
                            pillView1BgCollapseAnimator,
                            pillView1BgFadeInAnimator,
                            pillView2ResetAnimator,
                            pillView2FadeOutAnimator,
                            pillView1FadeOutAnimator
                        )
                        set5.addListener(collapseListener)
                        set5.playTogether(
                            pillView1CollapseAnimator,
                            pillBgColorAnimator,
                            iconTintAnimator,
                            pillView1BgCollapseAnimator,
                            pillView1BgFadeInAnimator,
                            pillView2ResetAnimator,
                            pillView2FadeOutAnimator,
                            pillView1FadeOutAnimator
                        )
                        set5.duration = 400
                        set5.interpolator = AccelerateDecelerateInterpolator()
                        // Master animation controller
                        val set6 = AnimatorSet()
                        // set6 runs the drop phase and then the expand and text phase.
                        set6.playSequentially(set1, set4)

                        val collapseSet = AnimatorSet()
                        // set5 waits both for set6 to end and for a delay equal to set1's and
                        // set4's durations plus the hold time, which is 3000 ms when absent, and
                        // starts when the later of the two finishes.
                        collapseSet.play(set5).after(set6).after(set1.duration + set4.duration + (controller.assistedBuyingData?.animationHoldTime ?: 3000L))
                        // If already animated, trigger pill view transition
                        if (Prefs.getString("zpro_assisted_buying_checksum", "") == controller.assistedBuyingData?.checksum) {
                            // Prepare initial state for subsequent animations
                            val params = controller.pillView2.layoutParams
                            // Sets the expanded width directly, with no resize animation.
                            params.width = controller.pillView2Width
                            controller.pillView2.layoutParams = params
                            val pillView1InitialBgAnimator = controller.createPillBgDropAnimator()
                            val pillView1InitialAnimator = controller.createPillView1DropAnimator()
                            val pillView2InitialResetAnimator = controller.createPillView1SlideAnimator()
                            val pillView2DynamicWidthAnimator = controller.createPillBgSlideAnimator()
                            // Initial state setup
                            val initialStateSet = AnimatorSet()
                            initialStateSet.playTogether(
                                pillView1InitialBgAnimator,
                                pillView2InitialResetAnimator,
                                pillView2DynamicWidthAnimator,
                                pillView1InitialAnimator
                            )
                            // A zero duration moves the views to the end of the drop and slide
                            // animations at once.
                            initialStateSet.duration = 0
                            val pillView1FadeInAnimator2 = ObjectAnimator.ofFloat(controller.itemView, "alpha", 0f, 1f)
                            val pillView2ResetAnimator2 = controller.createFadeAnimator()
                            // Fade in pill transitions
                            val set2 = AnimatorSet()
                            val transitionListener2 = PillFadeInListener(controller, pillView1FadeInAnimator2, pillView2ResetAnimator2)
                            set2.addListener(transitionListener2)
                            set2.playTogether(pillView1FadeInAnimator2, pillView2ResetAnimator2)
                            set2.duration = 900
                            set2.interpolator = AccelerateDecelerateInterpolator()
                            // Main animation sequence
                            val set3 = AnimatorSet()
                            // The fade-in plays after the instant setup.
                            set3.play(set2).after(initialStateSet)
                            // Schedule pill collapse after hold time
                            if (controller.assistedBuyingData?.shouldCollapse == true) {
                                // The collapse waits for the fade-in to end and for 900 ms plus
                                // the hold time, and it is added only when shouldCollapse is true.
                                set3.play(set5).after(set2)
                                    .after(set2.duration + (controller.assistedBuyingData?.animationHoldTime ?: 3000L))
                            }
                            // Stored on the controller so onPause and onResume can pause and
                            // resume it.
                            controller.animatorSet = set3
                            set3.addListener(PillStartListener(controller))
                            set3.start()
                        } else {
                            // With shouldCollapse true, the full run plays collapseSet, which
                            // contains set6; otherwise it plays only set6. ChecksumSaveListener is
                            // attached only on this path.
                            if (controller.assistedBuyingData?.shouldCollapse == true) controller.animatorSet = collapseSet else controller.animatorSet = set6
                            controller.animatorSet?.addListener(ChecksumSaveListener(controller))
                            controller.animatorSet?.start()
                        }
                    }
                }
            },
            animationDelay ?: 3000L
        )
    }

    /**
     * Titles are not shown on this page.
     */
    override fun updateTitle(title: String) {
    }

    /** As for the other plan hosts, the page shows no separate error for a plan update. */
    override fun showError(errorMessage: String) {
    }

    /**
     * Returns true and jumps to the top when the first visible item is not at position 0.
     * Otherwise it returns false, including when the layout manager is missing or of another type.
     */
    override fun goToTopLevel(): Boolean {
        if ((nestedContainer?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition()?.takeIf { it != 0 } != null) {
            nestedContainer?.let { it.scrollToPosition(0) }
            return true
        }
        return false
    }

    /**
     * Asks the parent status bar host, when there is one, for the default dark config.
     */
    override fun setupStatusBar() {
        super.setupStatusBar()
        getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(
            StatusBarConfig.DEFAULT_DARK
        )
    }

    /**
     * Forwards the result to the parent fragment, or to the context when there is no parent, if
     * that object is a GoldPlanListener. It passes 0 as the update type.
     */
    override fun onGoldPlanUpdated(updateType: Int, result: GoldPlanResult) {
        ((parentFragment ?: context) as? GoldPlanListener)?.onGoldPlanUpdated(0, result)
    }
}

/*
 * Hosts a feedback screen. It reads a FeedbackInitModel from its arguments, builds a
 * fragment-scoped FeedbackViewModel and an activity-scoped FeedbackMediaViewModel, and feeds both
 * into a RecyclerView through one UniversalAdapter. Once the view exists, each LiveData stream of
 * the two view models is bound to an observer object that receives this fragment, and only then is
 * the repository asked to fetch data. If the init data is missing, the host activity is finished
 * and both view models stay null, so every later call through them is skipped. Visible time is
 * summed across onStart/onStop pairs into elapsedTime, which is read when the page is dismissed.
 */
package com.library.zomato.ordering.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.gallery.selection.SelectedPhotosViewModel
import app.media.album.AlbumController
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.ChildBackgroundColorDecoration as BackgroundColorDecoration
import app.feedback.observers.ActionDataObserver
import app.feedback.observers.ActionItemObserver
import app.feedback.observers.AlertDataObserver
import app.feedback.observers.BackgroundColorProvider
import app.feedback.observers.FeedbackMediaViewModel
import app.feedback.observers.FeedbackSnippetMapper
import app.feedback.observers.FeedbackViewModel
import app.feedback.observers.GalleryClickObserver
import app.feedback.observers.GalleryPermissionObserver
import app.feedback.observers.ItemRangeObserver
import app.feedback.observers.LoaderVisibilityObserver
import app.feedback.observers.NoOpListObserver
import app.feedback.observers.OverlayDataObserver
import app.feedback.observers.PreviewObserver
import app.feedback.observers.ScrollPositionObserver
import app.feedback.observers.SelectedMediaObserver
import app.feedback.observers.SubmitButtonObserver
import app.feedback.network.FeedbackApi
import app.feedback.network.FeedbackViewModel as FeedbackRepository
import feedback.snippet.adapter.FeedbackItemRateAdapter
import feedback.snippet.adapter.FeedbackMediaAdapter
import feedback.snippet.adapter.FeedbackPOSectionAdapter
import feedback.snippet.adapter.FeedbackRatingAdapter
import feedback.snippet.adapter.FeedbackReviewInputAdapter
import app.home.observers.RendererFactory
import app.menucart.rv.delegates.RetryOverlayDelegate
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.helpers.FeedbackClientGetLayoutManagerClosure
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference
import unnamed.FeedbackObserver
import unnamed.GoldElementRunnable
import unnamed.PopupButtonClickListener

class FeedbackFragment : Fragment() {

    /**
     * The view model for the fragment.
     */
    var viewModel: FeedbackViewModel? = null

    /**
     * Scoped to the activity rather than this fragment, so any other screen in that activity that
     * asks ViewModelProvider for it gets the same instance.
     */
    var sharedViewModel: FeedbackMediaViewModel? = null

    /**
     * Set only in onCreate, and stays null when the arguments lack a FeedbackInitModel under
     * INIT_MODEL.
     */
    var initModel: FeedbackInitModel? = null

    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Total milliseconds the fragment has spent started, summed by updateElapsedTime; resumeTime
     * marks the start of the current span.
     */
    var elapsedTime: Long = 0
    var resumeTime: Long = 0

    /**
     * Built on first access, which happens in onViewCreated after both view models are assigned.
     * Because lazy caches its result, touching it any earlier would fix null view models into
     * every renderer. The activity!! call throws if this is first read while the fragment is
     * detached.
     */
    val adapter: UniversalAdapter by lazy {
        val interactionProvider = SnippetInteractionProvider(activity!!, "key_interaction_source_feedbacks_page")

        val fragmentAdapter = RendererFactory.createRenderers(
            interactionProvider,
            listOf(
                FeedbackRatingAdapter(viewModel),
                FeedbackPOSectionAdapter(viewModel),
                FeedbackItemRateAdapter(viewModel),
                FeedbackReviewInputAdapter(viewModel),
                FeedbackMediaAdapter(sharedViewModel),
                RetryOverlayDelegate()
            )
        )

        UniversalAdapter(fragmentAdapter)
    }

    /**
     * Ignores the payload and returns true only for media snippet items; the closure classes in
     * this package forward to it.
     */
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        return data is FeedbackMediaSnippetData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and an argument of another type both give null here, and either one
        // finishes the activity.
        val model = arguments?.getSerializable(INIT_MODEL) as? FeedbackInitModel
        if (model != null) {
            initModel = model
        } else {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.feedback_fragment_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Opens a visible span, which updateElapsedTime closes when onStop runs.
        resumeTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        updateElapsedTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initModel?.let { model ->
            val api = RetrofitHelper.createService(FeedbackApi::class.java)
            val mapper = FeedbackSnippetMapper()
            // Fragment-scoped; the factory gets the mapper, a repository built from the init model
            // and the API service, a photo selection model, and this fragment.
            viewModel = ViewModelProvider(
                    this, FeedbackViewModel.FeedbackViewModelFactory(
                    mapper,
                    FeedbackRepository(model, api),
                    SelectedPhotosViewModel(WeakReference(context),
                            AlbumController.getInstance(context, null)),
                    this)
            )[FeedbackViewModel::class.java]

            sharedViewModel = activity?.let {
                ViewModelProvider(it)[FeedbackMediaViewModel::class.java]
            }
        } ?: kotlin.run { activity?.finish() }
        overlay = view.findViewById(R.id.overlay)

        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            // Stays null when the fragment has no context.
            layoutManager = this@FeedbackFragment.context?.let { FeedbackClientGetLayoutManagerClosure(it, it) }
            adapter = this@FeedbackFragment.adapter
            addItemDecoration(ConfigurableSpacingDecoration(GenericSpacingDecorationProvider(this@FeedbackFragment.adapter)))
            addItemDecoration(BackgroundColorDecoration(BackgroundColorProvider(this@FeedbackFragment)))
        }

        // Does nothing while viewModel is null.
        requireView().findViewById<ZButton>(R.id.submit_button)?.setOnClickListener {
            viewModel?.submitFeedback()
        }

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not duplicated when the view is created again.
        viewModel?.itemsLive?.observe(viewLifecycleOwner, GalleryPermissionObserver(this))
        viewModel?.pageTitleLive?.observe(viewLifecycleOwner, PopupButtonClickListener(0, this))
        viewModel?.submitEnabled?.observe(viewLifecycleOwner, SubmitButtonObserver(this))
        viewModel?.scrollRangeEventLive?.observe(viewLifecycleOwner, ItemRangeObserver(this))
        viewModel?.scrollToPositionEventLive?.observe(viewLifecycleOwner, ScrollPositionObserver(this))
        viewModel?.messageEventLive?.observe(viewLifecycleOwner, PopupButtonClickListener(1, this))
        viewModel?.actionLive?.observe(viewLifecycleOwner, ActionItemObserver(this))
        viewModel?.actionEventLive?.observe(viewLifecycleOwner, ActionDataObserver(this))
        viewModel?.alertEventLive?.observe(viewLifecycleOwner, AlertDataObserver(this))
        viewModel?.dismissEventLive?.observe(viewLifecycleOwner, FeedbackObserver(0, this))
        viewModel?.selectedPhotos?.observe(viewLifecycleOwner, NoOpListObserver)

        // These streams come from the shared activity-scoped model, so changes made elsewhere in
        // the activity reach this screen.
        sharedViewModel?.selectedPhotos?.observe(viewLifecycleOwner, SelectedMediaObserver(this))
        sharedViewModel?.refresh?.observe(viewLifecycleOwner, FeedbackObserver(1, this))
        sharedViewModel?.itemClick?.observe(viewLifecycleOwner, GalleryClickObserver(this))

        viewModel?.mediaUpdateEventLive?.observe(viewLifecycleOwner, PreviewObserver(this))
        viewModel?.photoCountLive?.observe(viewLifecycleOwner, GoldElementRunnable(0, this))
        viewModel?.selectedCountLive?.observe(viewLifecycleOwner, GoldElementRunnable(1, this))
        viewModel?.overlayLive?.observe(viewLifecycleOwner, OverlayDataObserver(this))
        viewModel?.loading?.observe(viewLifecycleOwner, LoaderVisibilityObserver(this))

        // Runs after all observers are attached, so the updates that the fetch triggers have
        // receivers.
        viewModel?.repo?.fetchData()
    }

    fun updateElapsedTime() {
        // Adds the time since resumeTime. For example, with resumeTime at 10000 and now at 13500,
        // 3500 ms is added.
        elapsedTime += System.currentTimeMillis() - resumeTime
    }

    companion object {
        /**
         * Argument key that onCreate uses to look up the serialized FeedbackInitModel.
         */
        private const val INIT_MODEL = "init_model"
    }
}

/*
 * Shows the reward dashboard as a grid RecyclerView fed by EditionRewardViewModel. Once its view
 * exists, the fragment fetches rewards and observes the item, month-list, loading, overlay and
 * footer LiveData, pushing lists into one UniversalAdapter. Choosing a month on the switcher
 * stores its id in the view model's request model, disables the switcher arrows, covers the list
 * with the month overlay and posts the request. The overlay is hidden again when loading stops or
 * a month list arrives. Footer button data goes to the host activity through
 * EditionFooterListener.
 */
package com.zomato.library.edition.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.edition.router.EditionApi
import com.zomato.library.edition.R
import app.edition.overlay.EditionOverlayHelper
import edition.repository.EditionFooterListener
import app.edition.snippet.ImageTextSnippetType2Delegate
import app.edition.snippet.ImageTextSnippetType3Delegate
import app.edition.snippet.ImageTextVerticalDelegate
import app.edition.snippet.SpaceDelegate
import app.edition.dashboard.adapter.CategoryAdapter
import app.edition.dashboard.adapter.SwitcherAdapter
import app.edition.dashboard.adapter.TransactionAdapter
import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import app.items.SeparatorDelegate
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.ImageTextType6Renderer
import app.ui.rv.snippets.ImageTextType7Renderer
import app.ui.rv.snippets.ProgressCircleType1Delegate
import app.items.DummySpaceDelegate as SpacerDelegate
import app.ui.rv.snippets.TextButton1Delegate
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.rv.holders.HorizontalListRenderer
import app.obvilia.carousel.ObviLiaAdapter
import app.ui.snippets.viewpager.generic.GenericViewPagerCreator
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import edition.reward.EditionRewardViewModel
import edition.reward.EditionRewardRepository
import edition.reward.TextButtonClickListener
import edition.reward.EmptyItemClickListener
import edition.reward.TransactionClickListener
import edition.reward.EmptyImageTextType6Listener
import edition.reward.SwitchToggleListener
import edition.reward.EmptyImageTextType7Listener
import edition.reward.ImageTextType6ClickListener
import edition.reward.EmptySnippetClickListener
import edition.reward.Type3ClickListener
import edition.reward.SpanLookup

class EditionRewardFragment : BaseFragment() {

    /**
     * Set in onCreateView and fed by rewardOverlayLD.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    private var rewardMonthContainer: FrameLayout? = null
    private var rvReward: RecyclerView? = null
    /**
     * Set only when the host implements EditionFooterListener, and cleared in onDetach, so footer
     * data observed while detached is dropped.
     */
    var listener: EditionFooterListener? = null

    /**
     * The row closures read its items and send payloads through it. It is built with the fragment
     * rather than with its view, so the same instance is reattached when the view is recreated.
     */
    internal val adapter = UniversalAdapter(arrayListOf(
        SpacerDelegate(),
        ZTextViewItemDelegate(),
        SpaceDelegate(),
        GenericViewPagerCreator(arrayListOf(ImageTextSnippetType2Delegate())),
        ImageTextSnippetType2Delegate(),
        TextButton1Delegate(TextButtonClickListener(this)),
        ObviLiaAdapter(EmptyItemClickListener()),
        TransactionAdapter(TransactionClickListener(this)),
        HorizontalListRenderer(arrayListOf(
            ProgressCircleType1Delegate(2),
            CategoryAdapter(),
            ImageTextSnippetType2Delegate(),
            ImageTextType6Renderer(EmptyImageTextType6Listener())
        )),
        SwitcherAdapter(SwitchToggleListener(this)),
        ImageTextType7Renderer(EmptyImageTextType7Listener()),
        ImageTextType6Renderer(ImageTextType6ClickListener(this)),
        ImageTextType12Delegate(EmptySnippetClickListener()),
        ImageTextSnippetType3Delegate(Type3ClickListener(this)),
        ImageTextVerticalDelegate(),
        SeparatorDelegate()
    ))

    /**
     * Built for every fragment instance, but ViewModelProviders passes the factory's repository
     * only when no view model exists yet for this fragment. After a configuration change, the
     * retained view model therefore keeps its earlier repository.
     */
    private val repository = EditionRewardRepository(RetrofitHelper.createService(EditionApi::class.java))

    internal val viewModel by lazy {
        ViewModelProviders.of(this, EditionRewardViewModel.RewardViewModelFactory(repository))
            .get(EditionRewardViewModel::class.java)
    }

    // Places the month overlay over the selected month cell and stretches it to the screen height.
    internal fun setMonthOverlayVisible(visible: Boolean) {
        if (visible) {
            rewardMonthContainer?.visibility = View.VISIBLE
            // The container is already visible at this point. If the layout manager, the position
            // or the cell is missing, it stays visible at its previous y and height.
            val layoutManager = rvReward?.layoutManager ?: return
            val view = layoutManager.findViewByPosition(viewModel.initialPosition ?: return) ?: return
            rewardMonthContainer?.y = view.top.toFloat()
            val layoutParams = rewardMonthContainer?.layoutParams ?: return
            val activity = activity ?: return
            layoutParams.height = EditionOverlayHelper.utils.getOverlayHeight(activity)
            rewardMonthContainer?.layoutParams = layoutParams
        } else {
            rewardMonthContainer?.visibility = View.GONE
        }
    }

    internal fun onSwitchSelected(data: EditionSwitchData?, index: Int) {
        // A switch without an id is ignored entirely, so no state changes and no request is sent.
        data?.id?.let { id ->
            viewModel.requestModel.run {
                // Inside run, this is the view model's request model, which is also what
                // postRewards receives below.
                dateIdentifier = id
                // The tapped index also locates the cell that setMonthOverlayVisible positions the
                // overlay on.
                viewModel.initialPosition = index

                // indexOfFirst gives -1 when no switcher row is present.
                val switcherModelIndex = adapter.items.indexOfFirst { it is EditionSwitcherModel }

                val switchModel = adapter.getItemOrNull(switcherModelIndex) as? EditionSwitcherModel
                switchModel?.run {
                    // Both arrows are marked disabled and the row is rebound so it redraws while
                    // the request is pending.
                    leftAction?.isDisabled = true
                    rightAction?.isDisabled = true
                    adapter.notifyItemChanged(switcherModelIndex)
                }

                setMonthOverlayVisible(true)
                viewModel.repository.postRewards(this)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditionFooterListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edition_reward, container, false)

        rvReward = view.findViewById(R.id.rv_edition_reward)
        rvReward?.adapter = adapter
        rvReward?.addItemDecoration(ConfigurableSpacingDecoration(EditionRewardSpacingConfiguration(adapter)))
        rvReward?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireActivity(),
            itemLookup = SpanLookup(this)
        )

        overlay = view.findViewById(R.id.overlay_edition_reward)
        rewardMonthContainer = view.findViewById(R.id.fl_reward_month)

        viewModel.rewardOverlayLD.observe(viewLifecycleOwner, { overlayData ->
            overlay?.setItem(overlayData)
        })

        // A new reward list replaces the adapter items, then the closure sends a scroll payload to
        // the progress circle row.
        viewModel.rewardItemsLD.observe(viewLifecycleOwner, { items ->
            items?.let { adapter.setItems(it) }
            rvReward?.let(EditionRewardFragmentSetAdapterItemsClosure(this))
        })

        // Any value other than true, including null, counts as finished loading and removes the
        // month overlay.
        viewModel.rewardStatusLD.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading != true) {
                setMonthOverlayVisible(false)
            }
        })

        // A month list also replaces the adapter items, after which the month overlay is hidden.
        viewModel.monthListLD.observe(viewLifecycleOwner, { items ->
            items?.let { adapter.setItems(it) }
            rvReward?.let(EditionRewardFragmentSetMonthListClosure2(this))
        })

        // Null footer data is skipped; otherwise it reaches the host through bindButton.
        viewModel.footerData.observe(viewLifecycleOwner, { buttonData ->
            buttonData?.let { listener?.bindButton(it) }
        })

        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning to this fragment or recreating it fetches
        // rewards again.
        viewModel.fetchRewards()
    }

    companion object {
        const val TAG: String = "EditionRewardFragment"

        /**
         * Arguments are an empty Bundle; TAG is the key the host uses to find this fragment for
         * retries.
         */
        fun newInstance(): EditionRewardFragment {
            val bundle = Bundle()
            val fragment = EditionRewardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

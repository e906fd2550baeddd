/*
 * Shows the table review page as tabs in a non-swiping ViewPager, with an action strip. On attach
 * it takes the init model from its arguments and looks up its host Listener. On view creation it
 * builds the view model through a factory that reads those two fields, and wires the tabs, pager
 * and strip. It then subscribes observers tied to the view lifecycle and asks the view model to
 * load through onRetry. Pausable media in the strip is paused and resumed with the fragment.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.cart.delegates.CartPaddingItem
import app.dine.network.CallServerStateHolder
import dine.suborderdish.ui.SuborderDishSnippetAdapter
import dine.suborderdish.ui.SuborderDishView
import app.dine.suborder.header.SubOrderHeaderDelegate
import app.dine.suborder.header.SubOrderHeaderView
import app.dine.tablereview.listeners.ActionObserver
import app.dine.tablereview.listeners.ActionStripItemObserver
import app.dine.tablereview.listeners.ActionStripListener
import app.dine.tablereview.listeners.AlertObserver
import app.dine.tablereview.listeners.BottomSheetObserver
import app.dine.tablereview.listeners.CallServerStatesObserver
import app.dine.tablereview.listeners.PageChangeListener
import app.dine.tablereview.listeners.PageModelObserver
import app.dine.tablereview.listeners.TabPagerAdapter
import app.dine.tablereview.listeners.TextPairObserver
import dine.tablereview.presentation.TableReviewActionsView
import app.items.SeparatorDelegate
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.shared.ui.lib.snippets.common.media.contract.PausableSnippet
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionStripView
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class DineTableReviewFragment : BaseFragment(),
    TabPagerAdapter.TabInteraction {

    companion object

    interface Listener {
        fun setHeader(title: ZTextData?, subtitle: ZTextData?)
        fun close()
    }

    /**
     * Set to false when the strip's entry animation starts, and written under the fragment's own
     * lock.
     */
    var animationPending: Boolean = true

    /**
     * Slides the action strip back to translation 0 over 600 ms after a 200 ms delay. If there is
     * no view or strip, the flag is still cleared but nothing animates.
     */
    override fun onDelayElapsed() {
        synchronized(this) {
            animationPending = false
            view?.findViewById<ZActionStripView?>(R.id.actionStripView)?.apply {
                animate()?.translationY(0f)?.setDuration(600L)?.setStartDelay(200L)?.start()
            }
        }
    }

    /**
     * The custom getter builds a new adapter with fresh delegates on every read. Header expand
     * toggles go to the view model, which is null before onViewCreated, so they are dropped until
     * then.
     */
    override val adapter: UniversalAdapter get() {
        return UniversalAdapter(listOf(
            SubOrderHeaderDelegate(object : SubOrderHeaderView.Interaction{
                override fun onExpandChanged(
                    data: ZDineMenuSubOrderHeaderData,
                    position: Int,
                    isExpanded: Boolean
                ) {
                    viewModel?.updateSubOrderHeader(data, position, isExpanded)
                }

            }),
            SuborderDishSnippetAdapter(DishActionListener()),
            SeparatorDelegate(),
            CartPaddingItem(R.dimen.sushi_spacing_macro),
            ZTextViewItemDelegate())
        )
    }

    class DishActionListener: SuborderDishView.SuborderDishInteraction{
        override fun onActionClick(item: ActionItemData?, data: ZDineMenuSuborderDishData?) {}

    }

    internal var listener: Listener? = null
    /**
     * Typed as the actions view interface, but onViewCreated assigns the concrete view model
     * implementation.
     */
    internal var viewModel: TableReviewActionsView? = null
    internal var initModel: DineTableReviewInitModel? = null

    var pagerAdapter: TabPagerAdapter? = null

    /**
     * initModel must be set here, before onViewCreated, because the view model factory reads it
     * when it creates the repo.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initModel = arguments?.run {
            getSerializable("init_model") as? DineTableReviewInitModel
        }
        // May stay null; the factory's close callback reaches it through a safe call.
        listener = get<Listener>(Listener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dine_table_review, container, false)
    }

    /**
     * For each strip item index, the child at that index is paused if it is a PausableSnippet.
     * Missing or other children are skipped by the safe cast.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<ZActionStripView>(R.id.actionStripView).run {
            stripData?.items?.forEachIndexed { index, item ->
                (itemContainer.getChildAt(index) as? PausableSnippet)?.pause()
            }
        }
    }

    /**
     * Mirrors onPause, resuming the same strip children.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<ZActionStripView>(R.id.actionStripView).run {
            stripData?.items?.forEachIndexed { index, item ->
                (itemContainer.getChildAt(index) as? PausableSnippet)?.resume()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vmFactory = DineTableReviewViewModelFactory(this)
        // The provider reuses an existing view model for this fragment, so the factory runs only
        // when none exists yet.
        viewModel = ViewModelProvider(this, vmFactory).get(DineTableReviewViewModelImpl::class.java)
        val tabsLayout = requireView().findViewById<ZTabsLayout>(R.id.tabLayout)
        val viewPager = requireView().findViewById<NoSwipeViewPager>(R.id.viewpager)
        tabsLayout.setupWithViewPager(viewPager)
        // The adapter is only made while the fragment is added and its activity is alive.
        // Otherwise pagerAdapter keeps its prior value, which may be null, and the pager receives
        // that.
        if (isAdded) {
            activity?.let { requireActivity ->
                if (!requireActivity.isFinishing && !requireActivity.isDestroyed) {
                    pagerAdapter = TabPagerAdapter(this, childFragmentManager)
                }
            }
        }
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(PageChangeListener(this))
        requireView().findViewById<ZActionStripView>(R.id.actionStripView).interaction = ActionStripListener(this)
        // Every observer uses viewLifecycleOwner, so it detaches when the view is destroyed, not
        // the fragment. Call server states come from a shared holder rather than the view model.
        CallServerStateHolder.callServerStates.observe(viewLifecycleOwner, CallServerStatesObserver(this))
        viewModel?.getPageModel()?.observe(viewLifecycleOwner, PageModelObserver(this))
        viewModel?.getHeaderTexts()?.observe(viewLifecycleOwner, TextPairObserver(this))
        viewModel?.getAlertEvents()?.observe(viewLifecycleOwner, AlertObserver(this))
        viewModel?.getBottomSheetEvents()?.observe(viewLifecycleOwner, BottomSheetObserver(this))
        viewModel?.getActionItemEvents()?.observe(viewLifecycleOwner, ActionObserver(this))
        viewModel?.getImageTextSelections()?.observe(viewLifecycleOwner, ActionStripItemObserver(this))
        // The first load is triggered only after all observers are registered, so its results
        // reach the UI.
        viewModel?.onRetry()
    }
}

/*
 * Shows FAQ sections in a list with a retry overlay and a floating pill. Once the view exists, it
 * reads a GoldFaqInitModel from its arguments, picks a FaqDataProvider by the model's type and
 * gets a FaqViewModel built around that provider. It observes three LiveData streams for the
 * view's lifetime and starts a fetch. Section taps open one section at a time, retry taps fetch
 * again, and action taps run only while the host activity is alive.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.membership.faq.DefaultFaqProvider
import app.membership.faq.FaqDataObserver
import app.membership.faq.FaqDataProvider
import app.membership.faq.FaqSectionRenderer
import app.membership.faq.FaqStatusObserver
import app.membership.faq.FaqTitleObserver
import app.membership.faq.FaqViewModel
import app.gold.faq.GoldFaqRepository
import app.gold.faq.GoldFaqService
import app.menucart.rv.delegates.RetryOverlayDelegate
import app.plan.viewmodel.FaqSectionViewModel
import app.utils.ListUtils
import app.galvotro.GoldFaqViewModelImpl
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setGradientBackgroundFromColors

class GoldFaqFragment : Fragment(), FaqSectionViewModel.FaqSectionActions,
    RetryOverlayDelegate.RetryListener, FloatingPillView.Interaction {

    var listener : TitleListener? = null

    var viewModel : FaqViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity does not implement TitleListener.
        listener = context as? TitleListener
    }

    interface TitleListener {
        fun setToolbarTitle(title: String?)
    }

    override fun onRetryClicked() {
        // Re-runs the same fetcher used on view creation, so the observers attached there receive
        // the new result.
        viewModel?.fetcher?.fetchData()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.card_generic_faq_fragment, container, false)

    /**
     * Built at construction, so it exists before onViewCreated attaches it to the list.
     */
    val adapter = UniversalAdapter(listOf(FaqSectionRenderer(this), RetryOverlayDelegate(this)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingPill = view?.findViewById(R.id.floatingPill)
        // The pill takes widthRatio of the device width, so a 1080 px wide screen gives 864 px.
        floatingPill?.layoutParams?.width = (ViewUtils.getDeviceWidth() * widthRatio).toInt()
        floatingPill?.setInteraction(this)
        requireView().findViewById<FrameLayout>(R.id.floatingPillContainer).setGradientBackgroundFromColors(
            intArrayOf(
                R.color.color_black_trans_twenty,
                R.color.color_transparent_70,
                R.color.color_transparent_70,
                R.color.color_current_background,
            ))

        view.findViewById<RecyclerView>(R.id.rv)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoldFaqFragment.adapter
        }
        // Read from the arguments; without them, initModel is null and the
        // default provider is used.
        val initModel = arguments?.getSerializable("init_model") as? GoldFaqInitModel

        // TYPE_GALVOTRO and TYPE_NUTRITION get their own providers, and only the nutrition
        // provider gets a Retrofit service. TYPE_GOLD, or a null model, falls to
        // DefaultFaqProvider.
        val faqDataProvider: FaqDataProvider = when (initModel?.type){
            FaqPageType.TYPE_GALVOTRO -> {
                GoldFaqViewModelImpl(initModel)
            }
            FaqPageType.TYPE_NUTRITION -> {
                GoldFaqRepository(initModel, RetrofitHelper.createService(GoldFaqService::class.java))
            }
            else -> {
                DefaultFaqProvider(initModel)
            }
        }
        // The provider scopes the ViewModel to this fragment, and the factory runs only when none
        // exists yet, so a recreated view reuses the old instance and its provider.
        viewModel =
            ViewModelProvider(this, FaqViewModel.Factory(faqDataProvider))
                .get(FaqViewModel::class.java)
        viewModel?.apply {
            // Tied to viewLifecycleOwner, these observers are removed when the view is destroyed,
            // so a rebuilt view does not stack duplicate observers.
            loadingLiveData.observe(viewLifecycleOwner, FaqDataObserver(this@GoldFaqFragment))
            errorLiveData.observe(viewLifecycleOwner, FaqStatusObserver(this@GoldFaqFragment))
            contentLiveData.observe(viewLifecycleOwner, FaqTitleObserver(this@GoldFaqFragment))
            // Runs on every view creation, including when an existing ViewModel is reused.
            fetcher.fetchData()
        }
    }

    /**
     * Keeps an accordion: tapping a closed section first closes any open one. With section 2 open,
     * tapping section 4 closes and refreshes 2, then opens and refreshes 4. Tapping the open
     * section skips the clearing and only toggles it shut.
     */
    override fun onSectionClick(itemFaqSectionData: ItemFaqSectionData) {
        var prevSelectedPosition = -1
        adapter.items.forEachIndexed { index, universalRvData ->
            val item = when (universalRvData) {
                is ItemFaqSectionData -> universalRvData
                else -> null
            }
            //if another section is selected, clear it
            if (item != null && !itemFaqSectionData.isSelected) {
                if (item.isSelected) item.apply {
                    isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            //remember the clicked section's position
            if (universalRvData == itemFaqSectionData) {
                // Found by equality with the clicked item, so a clicked item missing from the list
                // is toggled but never refreshed.
                prevSelectedPosition = index
            }
        }
        //toggle the clicked section
        itemFaqSectionData.isSelected = !itemFaqSectionData.isSelected
        //refresh the clicked section
        if (prevSelectedPosition >= 0) adapter.notifyItemChanged(prevSelectedPosition)
    }

    override fun onActionClick(actionItemData: ActionItemData?) {
        // Skips the action once the host is finishing or destroyed, or when the fragment is
        // detached and activity is null.
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            ListUtils.performAction(actionItemData, it)
        }
    }

    /**
     * Set in onViewCreated, and null before the view exists.
     */
    var floatingPill : FloatingPillView? = null

    companion object {
        val widthRatio = 0.8F

        fun newInstance(initModel: GoldFaqInitModel?) =
            GoldFaqFragment().apply {
                arguments = Bundle().apply {
                    // The key matches the one read back in onViewCreated, and a null model is
                    // stored as null.
                    putSerializable("init_model", initModel)
                }
            }
    }
}

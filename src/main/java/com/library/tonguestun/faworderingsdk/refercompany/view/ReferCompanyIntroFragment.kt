/*
 * Shows the intro screen of the refer-company flow: a collapsing app bar with a custom toolbar
 * above a list of benefit rows, with a hand-off to the form screen. The view model is created
 * lazily and scoped to this fragment. Its items LiveData feeds the adapter, and its actionEvent
 * triggers the fragment replacement. Observers, the toolbar and the app-bar offset listener are
 * all set up in onViewInflated, once the stub layout exists, and the binding and presenter are
 * dropped in onDestroyView. An analytics open event is sent in onCreate.
 */
package com.library.tonguestun.faworderingsdk.refercompany.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.library.tonguestun.faworderingsdk.R
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import refer.company.view.ReferCompanyAppBarListener
import refer.company.view.FormFieldPositionListener
import refer.company.view.ReferCompanyIntroBackClickListener
import app.refer.header.ReferHeaderDelegate
import app.refer.viewmodel.ReferCompanyBenefitViewModel as ReferCompanyViewModel
import app.orderrating.ui.FragmentReferCompanyIntroBinding
import app.snippets.seperator.SeperatorDelegate
import app.ui.benefitinfo.BenefitInfoDelegate
import app.snippet.twotext.TwoTextRenderer
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.ui.base.ConditionChecker
import app.ui.base.StatusBarHost
import app.utils.ResourceHelper
import refer.company.data.ReferCompanyRepositoryProvider

class ReferCompanyIntroFragment : LazyStubFragment(), ConditionChecker {

    private var binding: FragmentReferCompanyIntroBinding? = null
    private var presenter: ReferCompanyAppBarListener? = null
    private var host: FormFieldPositionListener? = null
    /**
     * Renders four row kinds (separator, two-text, benefit info, header). Being a lazy fragment
     * field, the same adapter instance is reused when the view is recreated.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            arrayListOf(
                SeperatorDelegate(),
                TwoTextRenderer(),
                BenefitInfoDelegate(),
                ReferHeaderDelegate()
            )
        )
    }

    /**
     * The factory hands the repository to the view model, and the provider is keyed to this
     * fragment, so the instance persists across view recreation.
     */
    val viewModel: ReferCompanyViewModel by lazy {
        ViewModelProvider(
            this,
            ReferCompanyViewModel.ViewModelFactory(ReferCompanyRepositoryProvider.getReferCompanyRepository())
        ).get(ReferCompanyViewModel::class.java)
    }

    companion object {}

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_refer_company_intro
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity doesn't implement FormFieldPositionListener, and the position
        // callback at the end of onViewInflated is then skipped.
        host = activity as? FormFieldPositionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing fw_source argument is tracked as an empty source rather than skipping the
        // event.
        val source = arguments?.getString("fw_source") ?: ""
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.REFER_COMPANY_OFFER_PAGE_OPEN.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = true
        event.track(listOf(FwEventProperty.create(FwEventProperties.SOURCE, source)))
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding() as FragmentReferCompanyIntroBinding?
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setViewState(viewModel)
        binding?.setItemData(viewModel.headerModel)
        binding?.recyclerView?.adapter = adapter;
        // Null lists are ignored; each non-null list replaces the adapter's rows.
        viewModel.items.observe(viewLifecycleOwner, Observer {
            it?.let { adapter.replaceItems(it) }
        })
        // Each emitted action swaps in the form fragment on the root container and records the
        // transaction on the back stack, so Back returns to this intro screen.
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer {
            activity?.supportFragmentManager?.beginTransaction()
                ?.apply {
                    replace(R.id.root, ReferCompanyFormFragment.newInstance(), "ReferCompanyIntroFragment")
                    addToBackStack(null)
                    addToBackStack(null)
                    commit()
                }
        })
        // Called after both observers are attached, so rows produced by the fetch reach the
        // adapter through the items observer.
        viewModel.fetchBenefitsIfEmpty()
        val toolbar = binding?.root?.findViewById<Toolbar>(R.id.toolbar)
        val zToolBar = ZToolBar(context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        zToolBar.setTitleString(ResourceHelper.getString(R.string.title_refer_comapny))
        // The custom toolbar becomes a child of the layout's Toolbar; if that view is missing,
        // zToolBar is still configured but never shown.
        toolbar?.addView(zToolBar)
        zToolBar.apply {
            setLeftIconType(0)
            setOnLeftIconClickListener(ReferCompanyIntroBackClickListener(this@ReferCompanyIntroFragment))
            setLeftIconVisible(true)
            setCustomToolbarColor(ResourceHelper.getColor(android.R.color.transparent))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_white))
        }
        // The presenter gets the toolbar and the parent's status bar host and becomes the
        // AppBarLayout offset listener, so app-bar scrolling drives it; it is skipped if the view
        // isn't an AppBarLayout.
        presenter = ReferCompanyAppBarListener(zToolBar, getFromParent(StatusBarHost::class.java))
        binding?.root?.findViewById<View>(R.id.app_bar_layout)?.let {
            (it as? AppBarLayout)?.addOnOffsetChangedListener(presenter)
        }
        host?.onPositionSelected(ResourceHelper.getColor(R.color.color_transparent))
    }

    /**
     * Always reports inactive.
     */
    override fun isActive(): Boolean {
        return false
    }

    /**
     * Cleared before super so the view-scoped binding and the presenter holding the toolbar are
     * not kept past the view's life.
     */
    override fun onDestroyView() {
        presenter = null
        binding = null
        super.onDestroyView()
    }
}

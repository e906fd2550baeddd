/*
 * Hosts a tab screen that shows membership snippets in a grid list and passes user actions to a
 * view model. When the view is inflated, it reads the serialized init model from the arguments and
 * gets a ProMembershipViewModelImpl through a factory built with the network service and the
 * curator. It then builds the adapter with a snippet interaction provider, sets up the list, and
 * observes four view model streams whose observers receive this fragment. Form, share and copy
 * taps go to the view model, and its page, form, share and close events come back through those
 * observers.
 */
package com.application.zomato.pro.membership.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.home.observers.RendererFactory
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.base.StatusBarHost
import app.ui.base.TopLevelNavigator
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import app.video.toro.selector.PlayerSelectorHolder
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.pro.planPage.data.ProHomePageData
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import pro.membership.state.ProMembershipView
import pro.membership.ui.MembershipCartObserver
import pro.membership.ui.MembershipCloseObserver
import pro.membership.ui.MembershipSpacingProvider
import pro.membership.ui.MembershipItemProvider
import pro.membership.ui.MembershipStateObserver
import pro.membership.ui.MembershipThankYouObserver
import pro.membership.ui.MembershipViewModelFactory
import app.pro.network.ProService

class ProMembershipFragment : TabFragment(), TopLevelNavigator {

    /**
     * Typed as the ProMembershipView interface and assigned in onViewInflated, so calls made
     * earlier through the safe calls do nothing.
     */
    private var viewModel: ProMembershipView? = null

    // The list of pro_membership_fragment, looked up by id.
    private val rv: Container get() = requireView().findViewById(R.id.rv)

    /**
     * Contract the host context can implement to supply page data; onAttach keeps the context only
     * if it implements this.
     */
    interface HomePageDataProvider {
        fun getHomePageData(): ProHomePageData?
    }

    var adapter: UniversalAdapter? = null
    /**
     * Read from the arguments in onViewInflated; it is internal so that the cart closure can read
     * its deeplink params.
     */
    internal var initModel: ProHomePageInitModel? = null
    /**
     * Null when the attached context does not implement HomePageDataProvider.
     */
    var listener: HomePageDataProvider? = null

    override fun getLayoutResourceId() = R.layout.pro_membership_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? HomePageDataProvider
    }

    override fun onViewInflated(rootView: View, savedInstanceState: Bundle?) {
        initModel = arguments?.getSerializable(
            "initModel"
        ) as? ProHomePageInitModel

        val membershipCurator = ProMembershipCuratorImpl()
        val service = RetrofitHelper.createService(ProService::class.java)
        val viewModelFactory = MembershipViewModelFactory(
            this,
            service,
            membershipCurator
        )
        // ViewModelProviders reuses an existing instance from this fragment's store, so the
        // factory runs only when no instance exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ProMembershipViewModelImpl::class.java)

        // The interaction provider and adapter are built only while an activity is attached and is
        // neither finishing nor destroyed; otherwise adapter stays null and the list below gets no
        // adapter or adapter-bound spacing.
        runWithActivity { activity ->

            val snippetInteractionProvider = object : SnippetInteractionProvider(
                activity as FragmentActivity,
                "key_interaction_source_gold_plan_page"
            ) {

                // Registers the one-shot scroll listener, so the keyboard opened for the focused
                // field is hidden on the next scroll.
                override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
                    rv.addOnScrollListener(scrollListener)
                }

                override fun onFormActionButtonClicked(
                    data: ZFormSnippetDataType1?,
                    inputFieldText: CharSequence?,
                    v: View?
                ) {
                    viewModel?.showForm(data, inputFieldText)
                }

                override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
                    super.onShareButtonTapped(data)
                    viewModel?.openShare(data)
                }

                override fun onCopyTapped(data: ZShareSnippetDataType1?) {
                    super.onCopyTapped(data)
                    viewModel?.updateShare(data)
                }
            }

            adapter = UniversalAdapter(
                RendererFactory.createRenderers(
                    snippetInteractionProvider = snippetInteractionProvider
                )
            )
        }

        rv.apply {
            // ITEMS_IN_ONE_ROW is the span count, and MembershipItemProvider supplies the item
            // lookup given to the layout manager.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this.context,
                ITEMS_IN_ONE_ROW,
                itemLookup = MembershipItemProvider(this@ProMembershipFragment)
            ).apply {
                recycleChildrenOnDetach = true
            }
            this@ProMembershipFragment.adapter?.let { safeAdapter ->
                setAdapter(safeAdapter)
                // This spacing decoration is tied to the adapter; a second decoration from
                // MembershipSpacingProvider is added below, and both apply in the order they were
                // added.
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0),
                        safeAdapter
                    )
                ).let(::addItemDecoration)
            }

            // Gives the Container video playback capabilities
            setCacheManager(VideoCacheHolder)
            // The cache manager and player selector come from shared holders, so this list reuses
            // the same instances as any other Container that takes them.
            setPlayerSelector(PlayerSelectorHolder.playerSelector)
            addItemDecoration(
            ConfigurableSpacingDecoration(
                MembershipSpacingProvider(
                    this@ProMembershipFragment
                )))
        }

        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and are registered afresh on the next inflation.
        viewModel?.let { safeViewModel ->
            safeViewModel.pageModel.observe(viewLifecycleOwner, MembershipStateObserver(this))
            safeViewModel.formEvents.observe(viewLifecycleOwner, MembershipCartObserver(this))
            safeViewModel.shareEvents.observe(viewLifecycleOwner, MembershipThankYouObserver(this))
            safeViewModel.closeEvents.observe(viewLifecycleOwner, MembershipCloseObserver(this))
        }
        viewModel?.setLoading(false)
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Applies the default dark status bar config through the StatusBarHost found by
        // getFromParent, if there is one.
        getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(StatusBarConfig.DEFAULT_DARK)
    }

    /**
     * Smooth-scrolls to the top and returns true when the first visible position is not 0; for
     * example, position 7 scrolls and returns true. It returns false when the list is already at
     * position 0 or the layout manager is of another type.
     */
    override fun goToTopLevel(): Boolean {
        (rv.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition()?.takeIf { it != 0 }?.let {
            rv.smoothScrollToPosition(0)
            return true
        }
        return false
    }

    /**
     * Removes itself after its first scroll callback that runs with a live activity, so the
     * keyboard is hidden once for each registration.
     */
    private val scrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            runWithActivity { activity ->
                KeyboardHelper.hideKeyboard(activity)
                recyclerView.removeOnScrollListener(this)
            }
        }
    }

    /**
     * Runs the action only when there is an activity that is neither finishing nor destroyed;
     * otherwise it silently skips it.
     */
    fun runWithActivity(action: (Activity) -> Unit) {
        activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed)
                return
            action(activity)
        }
    }

    companion object {
        private const val ITEMS_IN_ONE_ROW = 5

        /**
         * Stores initModel under the same "initModel" key that onViewInflated reads back.
         */
        fun newInstance(initModel: ProHomePageInitModel) = ProMembershipFragment().apply {
            arguments = Bundle().apply { putSerializable("initModel", initModel) }
        }
    }
}

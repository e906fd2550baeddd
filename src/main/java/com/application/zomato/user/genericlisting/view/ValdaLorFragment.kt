/*
 * Shows a server-driven listing. It reads URL, post-back params, post body and title from its
 * arguments, builds a ValdaLorRepository over an ActionApi service and obtains a ValdaLorViewModel
 * through its factory. The view model's LiveData streams drive the screen: list items feed a
 * UniversalAdapter with several snippet renderers, and other streams update title, buttons,
 * overlays, dialogs, toasts and closing. Renderer and popup clicks go through a
 * GenericListingInteractionProvider bound to the same view model. The first fetchData call comes
 * after every observer is registered, and an event-bus subscription on ValdaLorKey re-fetches
 * until onDestroyView unsubscribes.
 */
package com.application.zomato.user.genericlisting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import app.cover.network.ActionApi
import com.application.zomato.user.genericlisting.interaction.GenericListingInteraction
import com.application.zomato.user.genericlisting.interaction.GenericListingInteractionProvider
import app.valdalor.repository.ValdaLorRepository
import com.application.zomato.user.valdalor.utils.ValdaLorSpacingConfigurationProvider
import app.valdalor.viewmodel.ValdaLorContract
import app.valdalor.viewmodel.ValdaLorViewModel
import app.location.CrystalPopupDialog
import app.location.ValdaLorKey
import app.events.Event
import app.events.EventBusImpl
import app.utils.ResourceHelper
import app.analytics5.EventObserver
import app.ui.base.ToolbarActivity
import dialog.listeners.ZCustomDialog
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType13Delegate
import app.ui.rv.snippets.ImageTextType35Adapter
import app.ui.rv.snippets.ImageTextType40Delegate
import app.ui.rv.snippets.TextSnippetType9Delegate
import app.ui.rv.snippets.TitleRvRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import kotlinx.android.synthetic.main.generic_listing_fragment.*

class ValdaLorFragment : BaseFragment() {

    // Stays null until onViewCreated, which is why every use goes through a safe call.
    var viewModel: ValdaLorContract? = null
    var interactionProvider: GenericListingInteraction? = null
    var adapter: UniversalAdapter? = null

    var postBackParams: String? = null
    var postBody: String? = null
    var headerTitle: String? = null
    // onViewCreated overwrites this default with the GENERIC_URL argument, which is null when that
    // extra was absent.
    var url: String? = "gw/user/documents/list"

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // A null title leaves the activity's existing toolbar untouched; a non-null one rebuilds it
    // with no click listener.
    fun setToolbarTitle(title: String?) {
        if (title != null)
            (activity as? ToolbarActivity)?.setupToolbar(title, true, 0, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.generic_listing_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the same lazily created observer that onViewCreated subscribed, so both calls see
        // one object; reading value creates it if it was never created.
        EventBusImpl.unsubscribe(ValdaLorKey, refreshObserver.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerTitle = arguments?.getString("HEADER_TITLE")
        url = arguments?.getString("GENERIC_URL")
        postBackParams = arguments?.getString("GENERIC_POST_BACK_PARAMS")
        postBody = arguments?.getString("GENERIC_POST_BODY")

        setToolbarTitle(headerTitle)

        val valdaLorRepository: ValdaLorRepository =
            ValdaLorRepository(
                url,
                postBackParams,
                postBody,
                RetrofitHelper.createService(ActionApi::class.java))
        val factory = ValdaLorViewModel.ValdaLorViewModelFactory(valdaLorRepository)
        // A ViewModelProvider scoped to this fragment returns the existing view model after a
        // configuration change, and in that case the factory and the repository built above go
        // unused.
        viewModel = ViewModelProvider(this, factory).get(
            ValdaLorViewModel::class.java
        )

        // Observers bound to viewLifecycleOwner are removed automatically when the view is
        // destroyed, so only the bus subscription needs manual cleanup.
        viewModel?.responseData?.observe(viewLifecycleOwner, ResponseDataObserver)
        viewModel?.overlayLiveData?.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel?.listItems?.observe(viewLifecycleOwner, ListItemsObserver(this))
        viewModel?.title?.observe(viewLifecycleOwner, TitleObserver(this))
        viewModel?.button?.observe(viewLifecycleOwner, ButtonObserver(this))
        viewModel?.apiCallLiveData?.observe(viewLifecycleOwner, ApiCallObserver(this))
        viewModel?.alertActionEvent?.observe(
            viewLifecycleOwner,
            EventObserver { data: AlertActionData ->
                ZCustomDialog.Builder(context).apply {
                    titleText = data.title
                    messageText = data.message
                    positiveText = data.postivedialogActionItem?.text
                    negativeText = data.negativedialogActionItem?.text
                    // The listener gets both the fragment and the alert data, so it can act on
                    // whichever dialog button is pressed.
                    listener = AlertActionListener(this@ValdaLorFragment, data)
                }.show()
            })

        viewModel?.alertEvent?.observe(
            viewLifecycleOwner,
            EventObserver { data: AlertData? ->
                CrystalPopupDialog.showCrystalPopup(data, context, { clickedButtonData: ButtonData? ->

                    interactionProvider?.performClickAction(clickedButtonData?.clickAction)
                }, null)
            })

        viewModel?.refreshEvent?.observe(
            viewLifecycleOwner,
            EventObserver { onboardingComplete: Boolean ->
                if (activity != null) {
                    activity?.onBackPressed()
                }
            })

        viewModel?.toastEvent?.observe(
            viewLifecycleOwner,
            EventObserver { toastMessage: String? ->
                Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
            })

        viewModel?.actionItems?.observe(viewLifecycleOwner, ActionItemsObserver(this))

        val valdaLorInteractionProvider =
            GenericListingInteractionProvider(
                activity,
                viewModel as ValdaLorViewModel
            )
        interactionProvider = valdaLorInteractionProvider

        // The adapter picks a renderer by item type. Every renderer except ErrorType1Renderer
        // routes its clicks through the same interaction provider.
        val renderList = arrayListOf(
            ImageTextType10Adapter(valdaLorInteractionProvider),
            ImageTextType13Delegate(valdaLorInteractionProvider),
            ImageTextType40Delegate(valdaLorInteractionProvider),
            ImageTextType35Adapter(valdaLorInteractionProvider),
            ErrorType1Renderer(),
            TitleRvRenderer(valdaLorInteractionProvider),
            TextSnippetType9Delegate(valdaLorInteractionProvider)
        )
        val universalAdapter = UniversalAdapter(renderList)
        adapter = universalAdapter

        // This pixel size feeds the spacing provider, which uses the adapter's items to decide
        // spacing per position.
        val horizontalSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        val configurationProvider =
            ValdaLorSpacingConfigurationProvider(horizontalSpacing, universalAdapter)

        // This decoration and the vertical one added below both apply, so each item gets offsets
        // from both providers.
        recycler_view
            .addItemDecoration(ConfigurableSpacingDecoration(configurationProvider))

        recycler_view
            ?.apply {
            // Span sizes per position come from ValdaLorSpanConfigProvider, which is given this
            // fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@ValdaLorFragment.requireContext(),
                itemLookup = ValdaLorSpanConfigProvider(this@ValdaLorFragment)).apply {
                // Flag on LinearLayoutManager, enabled for this list
                recycleChildrenOnDetach = true
            }
        }

        recycler_view?.apply {
            val verticalSpacing = ValdaLorSpacingProvider(this@ValdaLorFragment)
            addItemDecoration(ConfigurableSpacingDecoration(verticalSpacing))
        }

        recycler_view?.adapter = adapter

        // Called only after all observers are attached, so the first results are delivered to
        // them.
        viewModel?.fetchData()

        // Re-fetch the listing whenever a refresh event is posted on the bus
        EventBusImpl.subscribe(ValdaLorKey, refreshObserver.value)
    }

    // Lazy holds one observer instance for both subscribe and unsubscribe. Every bus event
    // triggers fetchData regardless of its content.
    private val refreshObserver: Lazy<Observer<Event>> = lazy {
        object : Observer<Event> {
            override fun onChanged(t: Event?) {
                viewModel?.fetchData()
            }
        }
    }

}

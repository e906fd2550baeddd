/*
 * Shows a bottom sheet listing the cafes of one city and acts on what happens after a choice is
 * made. The city id from the arguments builds a ValtaVoViewModel through a lazy, fragment-scoped
 * factory. onCreate logs a page-open analytics event, onCreateView inflates the binding, and
 * onViewCreated wires the adapter and four observers before calling fetchData. Item lists pass
 * from the view model through AdapterListObserver into the UniversalAdapter. The loading, message
 * and refresh streams each end by dismissing the sheet; the loading path also clears the cart, and
 * the refresh path runs the callback or opens a city picker.
 */
package com.library.tonguestun.faworderingsdk.location.valtavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.location.selectcity.FWSelectCityFragment
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.orderrating.ui.AbstractOverlayBinding
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import app.snippet.twotext.TwoTextRenderer
import app.snippets.selectedcafe.SelectedCafeDelegate
import app.snippets.seperator.SeperatorDelegate
import app.snippets.nitrooverlay.NitroOverlayDelegate
import app.snippets.singletextleftright.SingleTextLeftRightDelegate
import app.ui.rv.snippets.ImageTextType1Delegate as CafeItemRenderer
import app.rv.holders.BaseScaleRenderer
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import app.faw.ordering.sdk.events.CartEvents
import app.location.select.LocationSelectedCallback
import app.location.valtavo.ExpandBottomSheetRunnable
import app.location.valtavo.ValtaVoViewModel
import app.location.repository.ValtaVoRepositoryProvider
import app.events.Event
import app.events.EventBusImpl
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty

class ValtaVoFragment : BaseBottomSheetProviderFragment() {
    /**
     * Null until onCreateView inflates it; every later use goes through safe calls.
     */
    var binding: AbstractOverlayBinding? = null
    /**
     * Built on the first read of value, so arguments must already be set; a missing city id
     * becomes an empty string. ViewModelProvider hands back the instance it already stores for
     * this fragment, so the factory only runs when no instance exists yet.
     */
    val viewModel: Lazy<ValtaVoViewModel> = lazy {
        val cityId = arguments?.getString("CITY_ID_BUNDLE_KEY") ?: ""
        val repository = ValtaVoRepositoryProvider.getRepository()
        ViewModelProvider(this@ValtaVoFragment, ValtaVoViewModel.ValtaVoViewModelFactory(cityId, repository)).get(ValtaVoViewModel::class.java)
    }

    /**
     * When set, a refresh event calls it; when null, a refresh opens the city picker instead.
     */
    var callback: LocationSelectedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empty when the caller put no fw_source; newInstance never sets this key.
        val source = arguments?.getString("fw_source").orEmpty()

        // Logs the page-open event to Firebase but not CleverTap, with EXISTING_USER sent as an
        // empty string.
        val eventBuilder = FwAnalyticsEvent.builder()
        eventBuilder.eventName = FwEventName.SELECT_YOUR_CAFETERIA_PAGE_OPEN.eventName
        eventBuilder.sendToFirebase = true
        eventBuilder.sendToCleverTap = false
        eventBuilder.track(
            listOf(
                FwEventProperty.create(FwEventProperties.SOURCE, source),
                FwEventProperty.create(FwEventProperties.EXISTING_USER, ""),
                FwEventProperty.createBeneficiaryNameProperty()
            )
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractOverlayBinding.inflate(LayoutInflater.from(context), container, true)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted, so the runnable runs from the message queue after this method returns and the
        // view is attached.
        view.post(ExpandBottomSheetRunnable(this, view))
        // Lets layout expressions bound to the view model follow the view's lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner

        binding?.item = viewModel.value
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        // Three of these renderers receive the view model.
        val adapter = UniversalAdapter(
            mutableListOf<BaseScaleRenderer<*, *>>(
                SnippetSimpleTextWithIconViewRenderer(viewModel.value),
                TwoTextRenderer(),
                SelectedCafeDelegate(viewModel.value),
                SeperatorDelegate(),
                CafeItemRenderer(viewModel.value, 2),
                NitroOverlayDelegate(),
                SingleTextLeftRightDelegate(null)
            ))

        binding?.recyclerView?.adapter = adapter
        // Only SUCCESS results with data change the list; any other status leaves the current
        // items in place.
        viewModel.value.items.observe(viewLifecycleOwner, AdapterListObserver(adapter))

        viewModel.value.loading.observe(viewLifecycleOwner, Observer {
            // Only true acts, while false or null is ignored. The cart is cleared and both events
            // are published before the sheet dismisses.
            if (it == true) {
                viewModel.value.repository.loadingState.value = false
                PrivoLiaSDK.removeFawCartItemsIfAny()
                EventBusImpl.publish(Event(CartEvents.CLEAR_CART, null))
                EventBusImpl.publish(Event(EmptyResult.DEFAULT, null))
                dismiss()
            }
        })

        // Any message dismisses the sheet; its content is not read.
        viewModel.value.messageEvent.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        viewModel.value.refreshEvent.observe(viewLifecycleOwner, Observer {
            dismiss()
            // The elvis branch runs when callback is null. It shows FWSelectCityFragment with
            // home-activity start turned off, and does nothing if fragmentManager is null.
            callback?.onLocationSelected() ?: let {
                fragmentManager?.let { fragmentManager ->
                    val selectCityFragment = FWSelectCityFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY", false)
                        }
                    }
                    selectCityFragment.show(fragmentManager, ValtaVoFragment::class.java.simpleName)
                }
            }
        })

        // Called last, after every observer above is registered.
        viewModel.value.fetchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Casts the resource's data to a list of row items without a check. For example, a SUCCESS
     * resource holding 5 rows replaces the adapter's contents with those 5, while a null resource
     * or another status does nothing.
     */
    class AdapterListObserver<T>(private val adapter: UniversalAdapter) : Observer<Resource<T>?> {
        override fun onChanged(it: Resource<T>?) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let {
                        adapter.replaceItems(it as List<RecyclerViewItemTypes>)
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The cafe sheet of the given city (read back as CITY_ID_BUNDLE_KEY). */
        fun newInstance(cityId: String): ValtaVoFragment = ValtaVoFragment().apply {
            // Only the city id is set, so the analytics source logged in onCreate is empty.
            arguments = Bundle().apply { putString("CITY_ID_BUNDLE_KEY", cityId) }
        }
    }
}

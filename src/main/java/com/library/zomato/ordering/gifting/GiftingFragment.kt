/*
 * Hosts a gifting screen: it inflates a layout, adds a transparent toolbar with a back icon, and
 * fills a grid RecyclerView through a UniversalAdapter whose renderers send header taps and
 * snippet actions back into handleClickActionUsingData. The view model is built from the
 * "gifting_params" and "res_id" arguments, and its live data feeds observer objects that each
 * receive this fragment. Click actions start a location search (request 111) or a contact picker
 * (request 301), whose results return through onActivityResult, or end the flow through
 * updateGiftingParams, which stores the new params in GiftingContextHolder and finishes the host
 * activity.
 */
package com.library.zomato.ordering.gifting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.events.Event
import app.events.EventBus
import app.analytics5.EventObserver
import app.utils.ResourceHelper
import app.items.SeparatorDelegate
import app.ui.WindowUtils
import app.ui.animation.ConfigurableSpacingDecoration
import app.location.CrystalPopupDialog
import app.ordering.library.features.common.EventKeys
import app.location.GiftingContextHolder
import app.crystal.rv.delegates.CrystalSnippetType1ViewHolderFactory
import app.gifting.ui.BackClickListener
import app.gifting.ui.CrystalSnippetActionHandler
import app.gifting.ui.GiftingListObserver
import app.gifting.ui.GiftingSpanLookup
import app.gifting.ui.GiftingViewModelContract
import app.gifting.ui.GiftingViewModel
import app.gifting.ui.LocationIdObserver
import app.gifting.ui.OverlayObserver
import app.gifting.ui.PageResponseObserver
import app.gifting.ui.ShimmerVisibilityObserver
import app.home.observers.RendererFactory
import app.location.core.LocationController
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.instructions.utils.InstructionsSpacingConfigurationProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class GiftingFragment : ZomatoFragment() {
    /**
     * Null until onViewCreated runs; every use goes through ?., so calls made before then do
     * nothing.
     */
    var viewModel: GiftingViewModelContract? = null
    /**
     * Set only from a request-111 result, and read later by updateGiftingParams to decide whether
     * the app location must change.
     */
    private var addressModel: AddressResultModel? = null
    /**
     * Created in onViewCreated after the renderers exist, then handed to both the RecyclerView and
     * its spacing decoration.
     */
    var adapter: UniversalAdapter? = null
    private var toolbar: ZToolBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.gifting_fragment, container, false)

    fun isBottomNavHidden(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 111: location search result, 301: contact picked for ordering on someone else's behalf
        if (requestCode == 111 && data?.hasExtra("extra_user_address") == true) {
            // as? gives null for a missing or mistyped extra, which leaves addressModel null and
            // opens nothing.
            addressModel = data.getSerializableExtra("extra_user_address") as? AddressResultModel
            addressModel?.zomatoLocation?.let {
                // The address id goes to openDeeplink as a string; with no location attached the
                // call is skipped.
                viewModel?.openDeeplink(it.addressId.toString())
            }
        } else if (requestCode == 301 && data != null) {
            // The contact id may be null when the extras lack it; it is passed on unchanged.
            viewModel?.showError(data.extras?.getString("contact_id"))
        } else {
            // Other request codes, and 111 or 301 results without the expected data, fall through
            // to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the factory and its arguments only matter
        // when no view model exists yet for this owner; a missing or mistyped bundle entry passes
        // null.
        viewModel = ViewModelProvider(this, GiftingViewModel.GiftingViewModelFactory(
                arguments?.getSerializable("gifting_params") as? GiftingContextualParamsData, arguments?.getString("res_id"))
        ).get(GiftingViewModel::class.java)

        activity?.let { WindowUtils.setLightStatusBar(it) }
        toolbar = ZToolBar(context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION)
        val containerView = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The ZToolBar becomes a child of the layout's Toolbar; ?. skips it if that view is
        // absent.
        containerView?.addView(toolbar)

        toolbar?.let {
            it.setLeftIconType(0)
            it.setOnLeftIconClickListener(BackClickListener(this))
            it.setLeftIconVisible(true)
            it.setCustomFeedbackForActions(com.zomato.ui.android.R.drawable.nitro_toolbar_feedback)
            it.setCustomToolbarColor(ResourceHelper.getColor(R.color.color_transparent))
            it.setToolbarIconsColor(ResourceHelper.getColor(R.color.sushi_black))
        }
        toolbar?.setDualTitleVisible(true)

        // activity!! throws if no activity is attached here; taps on a section header's right
        // image or bottom button forward their click action to handleClickActionUsingData.
        val rendererFactory = RendererFactory.createRenderers(object : SnippetInteractionProvider(activity!!, "key_interaction_source_generic_bottomsheet") {
            override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
                handleClickActionUsingData(data?.sectionHeaderData?.rightImage?.clickAction)
            }

            override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
                handleClickActionUsingData(data?.sectionHeaderData?.bottomButton?.clickAction)
            }
        }, listOf(SeparatorDelegate(), CrystalSnippetType1ViewHolderFactory(CrystalSnippetActionHandler(this))))
        adapter = UniversalAdapter(rendererFactory)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Span sizes come from GiftingSpanLookup; recycleChildrenOnDetach returns child views
            // to the pool when the RecyclerView is detached.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@GiftingFragment.requireContext(), itemLookup = GiftingSpanLookup(this@GiftingFragment))
                    .apply { recycleChildrenOnDetach = true }

            // The spacing provider needs the adapter, so the decoration is added only once the
            // adapter exists.
            this@GiftingFragment.adapter?.let {
                requireView().findViewById<RecyclerView>(R.id.recycler_view)?.apply {
                    val smallMarginSpace = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    val semiSmallMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                    addItemDecoration(ConfigurableSpacingDecoration(InstructionsSpacingConfigurationProvider(smallMarginSpace, it, semiSmallMargin)))
                }
            }
        }
        // The adapter is attached after the layout manager and decoration are in place.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        viewModel?.apply {
            itemsLiveData?.observe(viewLifecycleOwner, GiftingListObserver(this@GiftingFragment))
            loadingLiveData?.observe(viewLifecycleOwner, ShimmerVisibilityObserver(this@GiftingFragment))
            overlayLiveData?.observe(viewLifecycleOwner, OverlayObserver(this@GiftingFragment))
            giftingLiveData?.observe(viewLifecycleOwner, PageResponseObserver(this@GiftingFragment))
            titleLiveData?.observe(viewLifecycleOwner, LocationIdObserver(this@GiftingFragment))
            // Every refresh event shows the generic error toast; the Boolean payload is not read.
            refreshEvents?.observe(viewLifecycleOwner, EventObserver<Boolean> {
                showToast(context?.getString(R.string.something_went_wrong_generic))
            })
        }
        // Called once, after all observers are registered.
        viewModel?.hideProgress()
    }

    companion object {
        /** The activity's extras become the fragment's arguments ("gifting_params", "res_id"). */
        fun newInstance(bundle: Bundle?): GiftingFragment = GiftingFragment().apply { arguments = bundle }
    }

    /**
     * Three action types are handled directly. Anything else, including a null action or type,
     * falls to the actionData branch: an AlertData opens a popup whose taps recurse back into this
     * method, and any other data, even null, is passed with the activity and action to n7.b0.a.A0.
     */
    fun handleClickActionUsingData(clickAction: ActionItemData?) {
        var isHandled = false
        clickAction?.actionType?.let {
            when (it) {
                "change_app_location" -> {
                    val config = viewModel?.locationSearchConfig
                    // A finishing or destroyed activity is skipped, so no search is launched from
                    // a dying screen.
                    val activity = this.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                    if (activity != null && config != null)
                        LocationController.instance().startForResult(activity, config, 111)
                    // Marked handled even when nothing was launched, so the actionData fallback
                    // never runs for this type.
                    isHandled = true
                }
                "order_for_someone_else" -> {
                    activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }?.let { activity ->
                        activity.startActivityForResult(ObriRaActivity.newIntent(activity, null, 0, ObriRaActivity.Source.O2_GIFT.toString(), ObriRaActivity.PresentationStyle.BOTTOMSHEET.style), 301)
                    }
                    isHandled = true
                }
                "remove_gift" -> {
                    // Null params skip the location switch, publish the context-updated event and
                    // close the screen.
                    updateGiftingParams(null)
                    isHandled = true
                }
            }
        }
        if (!isHandled) {
            // actionData may be null; null is not an AlertData, so it takes the else branch.
            clickAction?.actionData.apply {
                if (this is AlertData)
                    CrystalPopupDialog.showCrystalPopup(this, context, { handleClickActionUsingData(it?.clickAction) }, null)
                else n7.b0.a.A0(activity, clickAction)
            }
        }
    }

    /**
     * Example: params with addressId 42, current location 17 and a location in addressModel lead
     * to updateLocation with addressModel's location, not one built from the params. With current
     * location 42, null params or no addressModel location, the takeIf yields null and
     * GIFTING_CONTEXT_UPDATED is published instead.
     */
    fun updateGiftingParams(giftingLocationData: GiftingContextualParamsData?) {
        GiftingContextHolder.contextualParams = giftingLocationData

        addressModel?.zomatoLocation?.takeIf {
            giftingLocationData?.addressId?.let { addressId ->
                addressId.toInt() != LocationController.currentLocation()?.addressId
            } ?: false
        }?.let {
            LocationController.instance().updateLocation(it, LocationSearchSource.GIFTING.source)
        } ?: EventBus.publish(Event(EventKeys.GIFTING_CONTEXT_UPDATED, null))

        // Runs after either branch, so every call ends the host activity.
        activity?.finish()
    }

    fun showToast(string: String?) {
        // The toast is shown only for a non-null string while the activity is neither finishing
        // nor destroyed.
        string?.takeIf { activity?.run { !isFinishing && !isDestroyed } == true }?.let {
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        }
    }
}

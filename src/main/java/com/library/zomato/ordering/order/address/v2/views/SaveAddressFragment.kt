/*
 * Hosts the save-address form, which is built from a LocationSearchActivityStarterConfig read from
 * saved state or arguments. onAttach must first pick up the host's SaveAddressCommunicator,
 * because onCreateView uses it to build the repository and view model, and onViewCreated needs
 * that view model. onViewCreated hands most view model LiveData to helper observer classes. It
 * handles action events itself, showing a location prompt or an alert dialog. A RecyclerView
 * renders vm.items through four delegates. When location conditions allow, the fragment registers
 * with LocationController and unregisters on the first fix or on a String error.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutSaveAddressBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.location.core.DeviceLocationObserver
import app.location.core.LocationController
import app.location.search.LocationSelectionListener
import app.location.core.tracker.LocationTracker as AnalyticsTracker
import app.location.addressform.AddressFormViewModel as SaveAddressRepository
import address.view.listeners.SaveAddressAlertDialogListener
import address.view.listeners.SaveAddressClickListener
import address.view.listeners.SaveAddressCompletionObserver
import address.view.listeners.SaveAddressConfigObserver
import address.view.listeners.SaveAddressResultObserver
import address.view.listeners.SaveAddressScrollObserver
import address.view.listeners.SaveAddressStateObserver
import app.address.ui.delegate.AddressFieldDelegate
import app.address.ui.delegate.AddressTagFieldAdapter
import app.address.ui.delegate.LocationHeaderAdapter
import app.address.tag.viewmodel.AddressFormViewModel
import app.address.tag.viewmodel.AddressSelectionContract
import dialog.listeners.ZCustomDialog
import app.items.SeparatorDelegate
import app.analytics5.EventObserver
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import unnamed.SaveAddressViewObserver

class SaveAddressFragment : BaseLocationFragment(), DeviceLocationObserver {

    /**
     * Assigned in onCreateView, so any callback that reads it, such as onActionItemHandled,
     * isLocationEnabled or onDeviceLocation, must run after the view is created.
     */
    internal lateinit var viewmodel: AddressSelectionContract
    private var adapter: UniversalAdapter? = null
    internal lateinit var binding: LayoutSaveAddressBinding
    /**
     * Set only in onAttach, and only when the host context implements SaveAddressCommunicator.
     */
    internal lateinit var communicator: SaveAddressCommunicator
    /**
     * Recreated in each onStart while an activity is present and released in onStop, so it follows
     * the started period rather than the view lifetime.
     */
    private var viewHelper: KeyboardHelper? = null
    internal var pendingRefresh = false

    override fun onDeviceLocation(location: Location) {
        // Unregistering first means only the first fix after registration in onViewCreated reaches
        // the view model.
        LocationController.instance.removeObserver(this)
        viewmodel.onDeviceLocationReceived(location)
    }

    companion object {
        /**
         * Bundle key for the config, used both in arguments and, through onSaveInstanceState, in
         * saved state.
         */
        const val CONFIG = "config"
    }

    /**
     * Returns the view model's back-press result unchanged.
     */
    override fun isLocationEnabled() = viewmodel.onBackPressed()

    /**
     * Adds a nullable Boolean loading flag to the location selection callbacks; onViewCreated
     * observes it through SaveAddressStateObserver.
     */
    interface LoadingStateProvider : LocationSelectionListener {
        val loadingState: LiveData<Boolean?>
    }

    /**
     * Implemented by the host. It handles navigation, analytics, the permission check, the
     * save-button state and the location prompt for this fragment.
     */
    interface SaveAddressCommunicator {
        fun openLocationSearch(config: LocationSearchActivityStarterConfig)
        fun dismissScreen()
        val analyticsTracker: AnalyticsTracker
        fun hasLocationPermission(): Boolean
        fun setSaveButtonEnabled(enabled: Boolean)
        fun showLocationPrompt(model: UpdateLocationPromptFragment.LocationPromptInitModel)
        val addressInteractor: LoadingStateProvider
    }

    override fun onActionItemHandled(data: ActionItemData?, shouldValidate: Boolean): Boolean {
        val actionType = data?.actionType
        // A null data gives a null action type, which is still passed to the view model with the
        // shouldValidate flag.
        return viewmodel.isAddressValid(actionType, shouldValidate)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is guarded, so attaching to another context type leaves communicator unset
        // without throwing here.
        if (context is SaveAddressCommunicator) {
            communicator = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through a cloned inflater wrapped in R.style.AppTheme applies that style to
        // the layout whatever the host theme is.
        binding = LayoutSaveAddressBinding.bind(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
                .inflate(R.layout.layout_save_address, container, false),
        )
        // Saved state wins over the arguments the fragment was created with
        val config = (savedInstanceState ?: arguments)?.getSerializable(CONFIG) as LocationSearchActivityStarterConfig
        // If neither bundle holds CONFIG, the null value fails the non-null cast above and throws.
        // The permission flag is read once here, so the repository keeps the value it had at
        // creation.
        val repository = SaveAddressRepository(
            config,
            communicator.analyticsTracker,
            communicator.hasLocationPermission(),
        )
        // On recreation, ViewModelProvider returns the view model already stored for this owner,
        // so the factory and its new repository are only used the first time.
        viewmodel = ViewModelProvider(this, AddressFormViewModel.Factory(repository))
            .get(AddressFormViewModel::class.java)
        // Setting the lifecycle owner and view model lets the layout's binding expressions observe
        // the view model's LiveData.
        return binding.apply {
            lifecycleOwner = this@SaveAddressFragment
            viewmodel = this@SaveAddressFragment.viewmodel
        }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments, including CONFIG, into saved state so onCreateView can restore the
        // config from savedInstanceState.
        outState.putAll(arguments)
    }

    override fun onStart() {
        super.onStart()
        val view = binding.root
        // With no activity, the helper from an earlier onStart is kept and attached again.
        activity?.run {
            viewHelper = KeyboardHelper(this, view)
        }
        viewHelper?.attachListener()
    }

    override fun onStop() {
        super.onStop()
        viewHelper?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewmodel
        binding.header?.visibility = View.VISIBLE
        // All observers use the fragment as lifecycle owner. footerText and hintText share
        // SaveAddressViewObserver and are told apart by the integer passed in.
        vm.selectedIndex.observe(this, SaveAddressScrollObserver(this))
        vm.footerText.observe(this, SaveAddressViewObserver(0, this))
        vm.searchConfig.observe(this, SaveAddressConfigObserver(this))
        vm.hintText.observe(this, SaveAddressViewObserver(1, this))
        vm.addressResult.observe(this, SaveAddressResultObserver(this))
        vm.actionEvent.observe(this, EventObserver<ActionItemData> { actionItem ->
            if (!isAdded) return@EventObserver
            when (actionItem.actionType) {
                "show_bottom_prompt" -> {
                    // A payload of another type fails the safe cast, so no prompt is shown.
                    val locationPrompt = actionItem.actionData as? ZomatoLocation.LocationPrompt
                    if (locationPrompt != null) {
                        // A missing prompt type falls back to DEFAULT.
                        val model =
                            UpdateLocationPromptFragment.LocationPromptInitModel(
                                image = locationPrompt.url,
                                primaryButton = locationPrompt.primaryButton,
                                secondaryButton = locationPrompt.secondaryButton,
                                title = ZTextData.create(
                                    26,
                                    locationPrompt.title,
                                    colorResId = R.color.sushi_grey_900,
                                ),
                                subtitle = ZTextData.create(
                                    23,
                                    locationPrompt.subtitle,
                                    colorResId = R.color.sushi_grey_600,
                                ),
                                type = locationPrompt.type ?: "DEFAULT",
                                buttonOrientation = locationPrompt.orientation,
                            )
                        communicator.showLocationPrompt(model)
                    }
                }

                "alert" -> {
                    val userAction = actionItem.actionData as? AlertActionData
                    // The dialog needs both an AlertActionData payload and a current context.
                    if (userAction != null && context != null) {
                        val builder = ZCustomDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme))
                        builder.messageText = userAction.message
                        builder.titleText = userAction.title
                        // When the positive item or its text is null, the label falls back to the
                        // localized OK string.
                        builder.positiveText =
                            userAction.postivedialogActionItem?.text ?: ResourceHelper.getString(R.string.small_ok)
                        // A negative button is added only when a negative item exists, and its
                        // label falls back to the cancel string if that item has no text.
                        if (userAction.negativedialogActionItem != null) {
                            builder.negativeText =
                                userAction.negativedialogActionItem?.text ?: ResourceHelper.getString(R.string.cancel)
                        }
                        builder.listener = SaveAddressAlertDialogListener(this, userAction)
                        // The dialog cannot be dismissed by back press or an outside touch, only
                        // through its buttons.
                        builder.show().setCancelable(false)
                    }
                }
            }
            // This runs for every event handled while added, including unhandled action types and
            // payloads that failed their casts.
            communicator.setSaveButtonEnabled(true)
        })
        vm.clearEvent.observe(this, SaveAddressCompletionObserver(this))
        // The loading flag comes from the host's address interactor, not from the view model.
        communicator.addressInteractor.loadingState.observe(this, SaveAddressStateObserver(this))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // vm.items is handed to the adapter once, at creation. All four delegates get the view
        // model except the separator, and the header and tag delegates also get this fragment.
        adapter = UniversalAdapter(
            listOf(
                SeparatorDelegate(),
                LocationHeaderAdapter(vm, this),
                AddressFieldDelegate(vm),
                AddressTagFieldAdapter(vm, this),
            ),
        ).apply { setItems(vm.items) }
        recyclerView.adapter = adapter
        binding
            .header
            .findViewById<ZIconFontTextView>(R.id.closeButton)
            .setOnClickListener(SaveAddressClickListener(this))

        // The fragment registers for a device fix and calls openLocationSettings only with fine
        // permission and an enabled GPS provider. onDeviceLocation or the String error overload
        // later unregisters it.
        if (LocationController.hasFineLocationPermission() && LocationController.isGpsProviderEnabled()) {
            activity?.apply {
                LocationController.instance.addObserver(this@SaveAddressFragment)
                LocationController.instance.openLocationSettings(this)
            }
        }
    }

    override fun onLocationError(error: String?) {
        // Unregistering on failure means no later fix reaches onDeviceLocation.
        LocationController.instance.removeObserver(this)
    }

    override fun onLocationLoaded() {}

    override fun onLocationError() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

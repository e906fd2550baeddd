/*
 * A bottom-sheet fragment that shows a location correction prompt: a banner image, a title, a
 * subtitle, up to two buttons and a map, all built from a serializable init model. The model comes
 * from the arguments or, after recreation, from saved state. handleButtonClick either opens a
 * deeplink or submits an address through OrderRequestHub.placeOrder, and onOrderEvent treats
 * request code 2403 as an address-save result. The map and overlay view references live in the
 * companion and are shared across instances, so each instance keeps its own map in ownMapView and
 * forwards lifecycle calls to that. The fragment registers with OrderRequestHub when constructed
 * and unregisters in dismiss.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.internal.Ref
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.gms.maps.model.BitmapDescriptor
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.location.model.UploadAddressData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.map.CustomMapView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import app.location.core.LocationController
import app.location.LocationAnalytics
import app.location.mapper.ZomatoLocationMapper
import app.address.network.LocationApi
import app.cache.OrderListener
import app.cache.OrderRequestHub
import app.menucart.listeners.CorrectionMapCallback
import app.menucart.listeners.LocationCorrectionClickListener
import app.menucart.listeners.LocationPromptButtonListener
import app.menucart.listeners.LocationPromptDismissListener
import app.menucart.listeners.NoOpClickListener
import app.menucart.listeners.PromptHeightUpdater
import app.menucart.listeners.ResponseCallback
import app.utils.ResourceHelper
import app.network.ResponseParser
import app.config.token.NetworkUtils
import app.common.ActivityUtils
import java.io.Serializable

class LocationCorrectionPromptFragment : BaseBottomSheetProviderFragment(), OrderListener {

    /**
     * These view getters call requireView on every access, so they throw if used before
     * onCreateView returns a view or after the view is destroyed.
     */
    private val bannerImage: ZRoundedImageView
        get() = requireView().findViewById(R.id.bannerImage)
    private val title: ZTextView
        get() = requireView().findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = requireView().findViewById(R.id.subtitle)
    private val constraint_layout: ConstraintLayout
        get() = requireView().findViewById(R.id.constraint_layout)
    private val primaryButton: ZButton
        get() = requireView().findViewById(R.id.primaryButton)
    private val secondaryButton: ZButton
        get() = requireView().findViewById(R.id.secondaryButton)
    /**
     * Set in onViewCreated and written back in onSaveInstanceState, so the same model survives
     * recreation.
     */
    private var initModel: LocationCorrectionPromptInitModel? = null
    /**
     * This instance's own map; the companion mapView can be overwritten by a newer prompt, so
     * lifecycle forwarding uses this field instead.
     */
    private var ownMapView: CustomMapView? = null

    init {
        // Registration happens at construction, before any view exists, so order events can reach
        // the fragment at any point until dismiss removes it.
        OrderRequestHub.addListener(this)
    }

    override fun onStatusUpdate(requestCode: Int, status: Int, errorMessage: String?, extra: Any?) {

    }

    override fun onOrderEvent(
        requestCode: Int,
        tabId: Int,
        eventType: Int,
        eventObject: Any?,
        orderType: Int,
        success: Boolean,
        message: String?,
        eventTracker: String?) {
            // Only request code 2403 is handled; every other code is ignored.
            when(requestCode) {
                2403 -> {
                    // Success needs all of these: the success flag, a container-typed event
                    // object, and no errorMessage or addressSaveErrorAction. Any other outcome
                    // takes the failure branch below.
                    if (success && eventObject != null && eventObject is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer &&
                        eventObject.responseContainer?.errorMessage == null &&
                        eventObject.responseContainer?.addressSaveErrorAction == null) {
                        val UserAddress =
                            ZomatoLocationMapper.toZomatoLocation(eventObject.responseContainer.userAddress)
                        // correctedLocation is a companion field, so the mapped address is visible
                        // to every instance, not only this one.
                        correctedLocation = UserAddress
                        LocationController.getInstance().updateLocation(correctedLocation!!, "")
                        Toast.makeText(
                            context,
                            ResourceHelper.getString(R.string.address_updation_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Both branches dismiss, so the prompt closes once a 2403 result arrives,
                        // whatever that result is.
                        dismiss()
                    } else {
                        // Display some failure toast
                        Toast.makeText(
                            context,
                            ResourceHelper.getString(R.string.address_updation_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                    }
                }
            }
    }

    /**
     * Unregisters first and records action "0". Because trackCorrectionEvent fires only while no
     * action has been recorded, a dismiss after a button tap keeps the tap's action. super.dismiss
     * runs only with a live activity and a showing dialog, so repeated calls, such as the one from
     * onDestroyView, do nothing further.
     */
    override fun dismiss() {
        OrderRequestHub.listeners.remove(this)
        trackCorrectionEvent("0")
        if (!ActivityUtils.isActivityInvalid(this.activity)) {
            val dialog = this.dialog
            if (dialog != null && dialog.isShowing) {
                super.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no attached activity there is nothing to inflate, and no view is created.
        val act = activity ?: return null
        val view = View.inflate(
            ContextThemeWrapper(act, R.style.AppTheme),
            R.layout.layout_location_correction_prompt,
            container
        )
        // The shared companion reference is assigned first and then copied into ownMapView.
        // onCreate gets null, so no map state is restored, and onResume follows at once so the map
        // is live as the sheet appears.
        mapView = view.findViewById(R.id.mapView)
        ownMapView = mapView
        blankView = view.findViewById(R.id.blankView)
        mapView?.onCreate(null)
        mapView?.onResume()
        return view
    }

    /**
     * Destroys only this instance's map. The shared reference is cleared only if it still points
     * at that map, so a newer prompt's map is left alone.
     */
    override fun onDestroy() {
        ownMapView?.onDestroy()
        super.onDestroy()
        if (mapView === ownMapView) {
            mapView = null
        }
        ownMapView = null
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view can still be searched, so the blankView
        // identity check below compares against this fragment's own overlay.
        if ((ownMapView?.childCount ?: 0) > 0) {
            ownMapView?.removeAllViews()
        }
        if (blankView != null && blankView === view?.findViewById<ImageView>(R.id.blankView)) {
            blankView = null
        }
        super.onDestroyView()
        // The dismiss here unregisters the listener even when the view is torn down without a user
        // action.
        dismiss()
    }

    /**
     * Low-memory, pause and resume calls are passed on to this instance's map only.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        ownMapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        ownMapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        ownMapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The model is saved only when present; onViewCreated then dismisses on recreation if it
        // is missing.
        if (initModel != null) {
            outState.putSerializable("init_model", initModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, so any defaults written into the model earlier come
        // back with it.
        val bundle = savedInstanceState ?: arguments
        val initModel = bundle?.getSerializable("init_model") as? LocationCorrectionPromptInitModel
        this.initModel = initModel
        // Without a model the prompt dismisses, but the height updater posted at the end still
        // runs.
        if (initModel == null) {
            dismiss()
        } else {
            ZImageLoader.loadImageWithDrawable(
                this.view?.findViewById<ZRoundedImageView>(R.id.bannerImage),
                null,
                initModel.image?.url,
                0,
                getPlaceholderDrawableDefault(
                    initModel.image?.placeHolderColor,
                    this.view?.findViewById<ZRoundedImageView>(R.id.bannerImage)
                )
            )
            // The banner is made visible only when there is a URL; otherwise it keeps the layout's
            // visibility.
            if (initModel.image?.url != null) {
                bannerImage.visibility = View.VISIBLE
            }
            title.setZTextDataDefault(initModel.title)
            subtitle.setZTextDataDefault(initModel.subtitle)
            this.view?.findViewById<ZIconFontTextView>(R.id.icon_close_font)?.setOnClickListener(LocationPromptDismissListener(this))
            // For "vertical", both buttons are stretched between the parent's start and end with
            // macro spacing, and the secondary button is placed below the primary one with a
            // 10-unit vertical padding.
            if (initModel.buttonOrientation == "vertical") {
                ConstraintSet().apply {
                    clone(constraint_layout)
                    val primaryButtonId = primaryButton.id
                    connect(primaryButtonId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                    connect(primaryButtonId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))

                    val secondaryButtonId = secondaryButton.id
                    connect(secondaryButtonId, ConstraintSet.TOP, primaryButtonId, ConstraintSet.BOTTOM, ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_10))
                    connect(secondaryButtonId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                    connect(secondaryButtonId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro))
                    applyTo(constraint_layout)
                }
            }

            if (initModel.primaryButton != null) {
                primaryButton.visibility = View.VISIBLE
                // Missing type and size are filled in on the model itself, so the defaults solid
                // and large are also saved with it in onSaveInstanceState.
                if (initModel.primaryButton?.type == null) {
                    initModel.primaryButton?.type = "solid"
                }
                if (initModel.primaryButton?.size == null) {
                    initModel.primaryButton?.size = "large"
                }
                primaryButton.setDataWithDefaults(initModel.primaryButton)
            } else {
                primaryButton.visibility = View.GONE
            }

            // The listener is attached even when the button is GONE.
            primaryButton?.setOnClickListener(LocationPromptButtonListener(this, initModel))

            if (initModel.secondaryButton != null) {
                secondaryButton.visibility = View.VISIBLE
                // The secondary button's defaults are outline and large, unlike the primary
                // button's solid.
                if (initModel.secondaryButton?.type == null) {
                    initModel.secondaryButton?.type = "outline"
                }
                if (initModel.secondaryButton?.size == null) {
                    initModel.secondaryButton?.size = "large"
                }
                secondaryButton.setDataWithDefaults(initModel.secondaryButton)
            } else {
                secondaryButton.visibility = View.GONE
            }
            secondaryButton?.setOnClickListener(LocationCorrectionClickListener(this, initModel))

            val zomatoMapData = initModel.map_data
            // The marker points, shared with the map callback that fills them.
            val markerOptionsList = Ref.ObjectRef<MutableList<LatLng>?>().apply { element = arrayListOf() }
            // The overlay gets a click listener that does nothing, which consumes taps before they
            // reach the map.
            blankView?.setOnClickListener(NoOpClickListener)
            // The callback gets the fragment, the map data and the shared marker list, so it can
            // fill the list once the map is ready.
            mapView?.getMapAsync(CorrectionMapCallback(
                this,
                zomatoMapData,
                markerOptionsList
            ))

            // Report the prompt type for the address referenced by the secondary button's deeplink
            val address_id = (initModel.secondaryButton?.clickAction?.actionData as? DeeplinkActionData)?.url
            val action = initModel.type
            // Both the prompt type and the deeplink URL must be non-blank. For example, a URL
            // ending in "?address_id=42" gives "42" below, and that value is sent with the type.
            if (action != null && !action.isBlank() && address_id != null && !address_id.isBlank()) {
                val address_id_query_parameter = Uri.parse(
                    address_id
                ).getQueryParameter("address_id")
                if (address_id_query_parameter != null && !address_id_query_parameter.isBlank()) {
                    // The request is fire-and-forget; its response goes to ResponseCallback and
                    // the prompt does not wait for it.
                    RetrofitHelper.createService(LocationApi::class.java)
                        .promptAction(NetworkUtils.getVersionMap(), action, address_id_query_parameter)
                        .enqueue(ResponseCallback())
                }
            }
            // This impression is recorded whenever a model exists, whether or not the promptAction
            // call was made.
            LocationAnalytics.trackHomePreciseLocationImpression(initModel.type)
        }
        view.post(PromptHeightUpdater(this, view))
    }

    // Analytics for the prompt are sent only once
    private fun trackCorrectionEvent(action: String) {
        // analyticsSent is in the companion, and nothing shown resets it, so once one prompt
        // records an action, later prompts in the same process record none.
        if (!analyticsSent) {
            LocationAnalytics.trackLocationHomePromptImpression("Address correction", action, "")
            LocationAnalytics.trackLocationHomePromptTapped("Address correction", action, "", "")
            analyticsSent = true
        }
    }

    /**
     * Serializable so it can travel in a Bundle. The fields are vars so onViewCreated can fill in
     * button defaults in place.
     */
    class LocationCorrectionPromptInitModel(
        var image: ImageData?,
        var primaryButton: ButtonData?,
        var secondaryButton: ButtonData?,
        var title: ZTextData,
        var subtitle: ZTextData,
        var type: String,
        var buttonOrientation: String?,
        var map_data: MapData?
    ): Serializable

    companion object {
        /**
         * The map and overlay views sit in the companion, so a newer prompt replaces the
         * references of an older one; each instance forwards lifecycle calls to its own map and
         * clears only the references that still point at its own views.
         */
        var mapView: CustomMapView? = null
        var blankView: ImageView? = null
        const val DEFAULT_ZOOM = 17f
        var markerIcon: BitmapDescriptor? = null
        /**
         * Written by onOrderEvent after a successful address save and shared by all instances.
         */
        private var correctedLocation: ZomatoLocation? = null
        /**
         * The once-only guard for trackCorrectionEvent.
         */
        private var analyticsSent = false

        /** The prompt for this model, which onViewCreated reads from its arguments. */
        fun newInstance(initModel: LocationCorrectionPromptInitModel) = LocationCorrectionPromptFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", initModel) }
        }

        /**
         * Returns silently when the fragment has no context. The action type decides the branch: a
         * deeplink records "2", opens the URL and dismisses; an address upload records "1" and
         * submits; anything else, including null data, just dismisses, which records "0".
         */
        fun handleButtonClick(
            locationCorrectionPromptFragment: LocationCorrectionPromptFragment,
            data: ButtonData?
        ) {
            val context = locationCorrectionPromptFragment.context ?: return
            when (val ad = data?.clickAction?.actionData) {
                is DeeplinkActionData -> {
                    locationCorrectionPromptFragment.trackCorrectionEvent("2")
                    ActivityUtils.openDeeplink(
                        context,
                        (data?.clickAction?.actionData as DeeplinkActionData).url,
                        null
                    )
                    locationCorrectionPromptFragment.dismiss()
                }
                is UploadAddressData -> {
                    locationCorrectionPromptFragment.trackCorrectionEvent("1")
                    val uploadAddressData = data?.clickAction?.actionData as UploadAddressData
                    // This branch does not dismiss. In this file, the prompt closes after an
                    // address save only through onOrderEvent's 2403 handling. The address id and
                    // coordinates are turned into strings by concatenating them with "", poiData
                    // and addressTemplate are sent as Gson JSON, and the device's current
                    // latitude, longitude and accuracy come from LocationController.
                    OrderRequestHub.placeOrder(
                        "", "", "", "0", "",
                        "" + uploadAddressData.addressId, "",
                        LocationSearchSource.LOCATION_CORRECTION_PROMPT.source,
                        "" + uploadAddressData.addressLatitude, "" + uploadAddressData.addressLongitude, uploadAddressData.placeData, false,
                        "", ResponseParser.gson.toJson(uploadAddressData.poiData), ResponseParser.gson.toJson(uploadAddressData.addressTemplate),
                        "" + LocationController.getInstance().currentLocationManager.latitude, "" + LocationController.getInstance().currentLocationManager.longitude,
                        "" + LocationController.getInstance().getAccuracy(),
                        false, LocationController.hasFineLocationPermission(),
                        LocationController.isLocationEnabled(), true)
                }
                else -> {
                    locationCorrectionPromptFragment.dismiss()
                }
            }
        }
    }
}

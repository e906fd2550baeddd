/*
 * Hosts a CrystalMapView and a delivery background view. It inflates the layout, hands the map's
 * drag, reset, data, loaded and rider-window callbacks to listener objects built around this
 * fragment, and subscribes to streams from a CrystalMapActions instance. Those streams drive the
 * map's contents, its visibility and camera resets, and map action events open a maps URI in
 * another app. The background animation runs only between onStart and onStop.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.data.action.MapActionData
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.crystalrevolution.data.MapData

import app.analytics5.EventObserver
import com.library.zomato.ordering.crystalrevolution.helpers.BackPressInterceptor as BackPressHandler
import app.alert.popup.DeliveryBgPresenter
import app.crystal.order.contract.CrystalMapActions
import app.crystal.ui.ActionItemListener
import app.crystal.ui.CoordinatorTouchListener
import app.crystal.ui.DeliveryBgDataObserver
import app.crystal.ui.MapActionListener
import app.crystal.ui.MapDataObserver
import app.crystal.ui.MapLocationClickListener
import app.crystal.ui.MapVisibilityObserver
import app.crystal.ui.TopMapLoadedListener
import app.location.CurrencyFormatter as Common

class CrystalTopFragmentV2 : BaseFragment(), BackPressHandler {
    /**
     * Null until onViewCreated assigns it; each subscription below uses ?. so none is made while
     * it is null.
     */
    var viewModel: CrystalMapActions? = null

    /**
     * Built in onViewCreated from the view with id crystal_delivery_bg_data, so the ?. calls in
     * onStart and onStop do nothing before that.
     */
    var deliveryBgHelper: DeliveryBgPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_crystal_base_v2, container, false)
    }

    /**
     * Always false, so this fragment never claims a back press.
     */
    override fun shouldInterceptBack(): Boolean {
        return false
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The animation is tied to the started state: played here and stopped in onStop.
        deliveryBgHelper?.playAnimation()
    }

    override fun onStop() {
        super.onStop()
        deliveryBgHelper?.stopAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = get(CrystalMapActions::class.java)
        deliveryBgHelper = DeliveryBgPresenter(requireView().findViewById(R.id.crystal_delivery_bg_data))

            // Each line looks up the same map view again by id and gives it a listener that
            // receives this fragment.
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).setMapDragListener(CoordinatorTouchListener(this))
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).resetClickListener = MapLocationClickListener(this)
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).mapDataSource = ActionItemListener(this)
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).mapLoadedListener = TopMapLoadedListener(this)
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).riderInfoWindowListener = MapActionListener(this)

        // Observing with viewLifecycleOwner ends every subscription when the view is destroyed, so
        // a recreated view subscribes afresh without stacking observers.
        viewModel?.getDeliveryBg()?.observe(viewLifecycleOwner, DeliveryBgDataObserver(this))
        viewModel?.getMapActionEvent()?.observe(viewLifecycleOwner, EventObserver<MapActionData?> { mapActionData -> onMapCtaClicked(mapActionData) })
        // A map click and a map refresh event both just recentre the camera on the marker.
        viewModel?.getMapClickEvent()?.observe(viewLifecycleOwner) {
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).resetCameraAroundMarker()
        }
        // The map view takes the pair as drawn (marker data and padding), which the contract's
        // stream carries.
        @Suppress("UNCHECKED_CAST")
        (viewModel?.getMapAndRouteData() as LiveData<Pair<MapData, ArrayList<Int>>?>?)?.observe(viewLifecycleOwner, MapDataObserver(this))
        viewModel?.getMapEnabled()?.observe(viewLifecycleOwner, MapVisibilityObserver(this))
        viewModel?.getMapRefreshEvent()?.observe(viewLifecycleOwner) {
            requireView().findViewById<CrystalMapView>(R.id.map_fragment_container).resetCameraAroundMarker()
        }
    }

    /**
     * Does nothing for null data; a missing latitude or longitude becomes 0.0, so latitude 12.9
     * with no longitude builds the URI from (12.9, 0.0) and starts an ACTION_VIEW intent for it.
     */
    private fun onMapCtaClicked(mapActionData: MapActionData?) {
        mapActionData?.apply {
            this@CrystalTopFragmentV2.startActivity(
                Intent(Intent.ACTION_VIEW, Common.getMapsUri(latitude ?: 0.0, longitude ?: 0.0))
            )
        }
    }

    companion object {
        const val index = 0
    }

    /** A view of this fragment's layout by id, or null before the view exists or after it is gone. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}

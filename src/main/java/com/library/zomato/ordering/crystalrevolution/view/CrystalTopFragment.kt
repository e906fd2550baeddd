package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert.popup.DeliveryBgPresenter
import app.crystal.CrystalDeliveryView
import app.crystal.listeners.CrystalTopSpanProvider
import app.crystal.listeners.CrystalTopTouchListener
import app.crystal.listeners.DeliveryBgObserver
import app.crystal.listeners.LocationClickListener
import app.crystal.listeners.MapActionListener
import app.crystal.listeners.MapDataObserver
import app.crystal.listeners.MapLoadedListener
import app.crystal.listeners.MapVisibilityObserver
import app.crystal.listeners.TopActionListener
import app.crystal.listeners.TopListObserver
import app.crystal.listeners.TopRefreshObserver
import app.snippet.actions.ViewRendererFactory
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * Top part of the first crystal (order tracking) page, under the bottom sheet: the tracking map,
 * the delivery background over it and the list of top snippets. Its data comes from the page's
 * CrystalDeliveryView (the page view model, which CrystalFragment hands out through get); its
 * snippets use the page's snippet host.
 */
class CrystalTopFragment : BaseFragment() {

    companion object {
        /** Index of this part of the page; the bottom sheet is the other one. */
        const val pageId = 0
    }

    var deliveryView: CrystalDeliveryView? = null

    /** Map gestures ask this for a fresh delivery state: the same view model as deliveryView. */
    val interaction: CrystalDeliveryView?
        get() = deliveryView

    var adapter: UniversalAdapter? = null
    var deliveryBgPresenter: DeliveryBgPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_crystal_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliveryView = get(CrystalDeliveryView::class.java)
        deliveryBgPresenter = DeliveryBgPresenter(view.findViewById(R.id.crystal_delivery_bg_data))

        (parentFragment as? CrystalFragment)?.host?.let { host ->
            adapter = UniversalAdapter(ViewRendererFactory.createRenderers(host, viewLifecycleOwner))
        }
        view.findViewById<RecyclerView>(R.id.top_recycler_view)?.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(view.context, itemLookup = CrystalTopSpanProvider(this@CrystalTopFragment))
            adapter = this@CrystalTopFragment.adapter
        }

        view.findViewById<CrystalMapView>(R.id.map_fragment_container)?.apply {
            setMapDragListener(CrystalTopTouchListener(this@CrystalTopFragment))
            resetClickListener = LocationClickListener(this@CrystalTopFragment)
            mapDataSource = TopActionListener(this@CrystalTopFragment)
            mapLoadedListener = MapLoadedListener(this@CrystalTopFragment)
            riderInfoWindowListener = MapActionListener(this@CrystalTopFragment)
        }

        deliveryView?.getRvItems()?.observe(viewLifecycleOwner, TopListObserver(this))
        deliveryView?.getDeliveryBgData()?.observe(viewLifecycleOwner, DeliveryBgObserver(this))
        deliveryView?.getRouteData()?.observe(viewLifecycleOwner, MapDataObserver(this))
        deliveryView?.getMapVisibility()?.observe(viewLifecycleOwner, MapVisibilityObserver(this))
        deliveryView?.getRefreshEvent()?.observe(viewLifecycleOwner, TopRefreshObserver(this))
    }

    override fun onStart() {
        super.onStart()
        deliveryBgPresenter?.playAnimation()
    }

    override fun onStop() {
        super.onStop()
        deliveryBgPresenter?.stopAnimation()
    }

    /**
     * Tells the view model which top snippets are on screen: the first and the last visible
     * position of the list (nothing while the list is not laid out).
     */
    fun reportItemVisibility() {
        val layoutManager = view?.findViewById<RecyclerView>(R.id.top_recycler_view)?.layoutManager
                as? SpanLayoutConfigGridLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last < first) return
        deliveryView?.updateIndices(intArrayOf(first, last))
    }

    /** A view of this fragment's layout by id, or null before the view exists or after it is gone. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}

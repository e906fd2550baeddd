/*
 * Shows the menu items of one customization group, chosen by an index read from saved state or
 * arguments. Once the activity exists, it gets the presenter, builds the adapter from the cart
 * helper's carousel data, fills it for its own group and observes the presenter's LiveData. Item
 * callbacks pass this fragment's group position to the presenter. The position is saved again on
 * state save, so a recreated fragment shows the same group.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.analytics5.EventObserver
import menucart.customisation.CustomisationActions
import app.menucart.rv.MenuItemDecoration
import app.menu.curation.MenuCartCallback
import app.menucart.listeners.EDVIndexObserver
import app.menucart.listeners.EDVIndexedObserver
import app.menucart.listeners.EDVPopupObserver
import app.cart.menu.ProCartProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class EDVCustomisationFragment : BaseFragment(), MenuCartCallback {

    /**
     * Stays null until carousel data is found, and refreshAdapter does nothing while it is null.
     */
    var adapter: UniversalAdapter? = null
    var presenter: CustomisationActions? = null

    /**
     * Index of the group this fragment shows. It defaults to 0 and is set in onViewCreated before
     * any refresh.
     */
    var position: Int = 0

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity).inflate(R.layout.fragment_edv_customization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, so the value written in onSaveInstanceState survives
        // recreation. If both are null, position becomes 0.
        val args = savedInstanceState ?: arguments
        position = args?.getInt("position", 0) ?: 0
    }

    /**
     * Acts only when refreshPos matches this fragment's group, so refreshes for other groups are
     * ignored; a fragment at position 2 ignores refreshAdapter(1). A null presenter yields an
     * empty list, which clears the items.
     */
    fun refreshAdapter(refreshPos: Int) {
        if (refreshPos == position) {
            adapter?.let {
                val items = presenter?.getItemsForGroup(position) ?: emptyList()
                it.replaceItems(items)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come first, because the adapter, the refresh and every observer below go through
        // presenter.
        presenter = get(CustomisationActions::class.java)
        presenter?.getCartHelper()?.getCarouselRvData(this)?.let {
            adapter = UniversalAdapter(it)
        }
        // onViewCreated has already set position, so the first fill uses the right group.
        refreshAdapter(position)
        (view?.findViewById<View>(R.id.recycler_view) as ZTouchInterceptRecyclerView?)?.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(MenuItemDecoration())
        }
        presenter?.apply {
            // The fragment's view is the lifecycle owner and the fragment is the callback, so
            // observers stop with the view.
            getItemCountData().observe(viewLifecycleOwner, EDVIndexedObserver(this@EDVCustomisationFragment, this@EDVCustomisationFragment))
            // Each error string from the presenter is shown as a short toast.
            getErrorEvents().observe(viewLifecycleOwner, EventObserver<String> {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            })
            getCustomisationEvents().observe(viewLifecycleOwner, EventObserver<EDVIndexedData<CustomizationHelperData>> {
                // Uses the child fragment manager, so the dialog's parent fragment is this one;
                // the event's index is passed along with its data.
                MenuCustomizationFragment.newInstance(it.data, CustomizationType.Menu,it.index)
                    .show(childFragmentManager, "MenuCustomizationFragment")
            })
            // getCartCount may return null, in which case no cart observer is attached.
            getCartCount()?.observe(viewLifecycleOwner, EDVIndexObserver<Any>(
                this@EDVCustomisationFragment,
                this@EDVCustomisationFragment
            ))
            getPopupEvents().observe(viewLifecycleOwner, EDVPopupObserver<Any>(this@EDVCustomisationFragment, this@EDVCustomisationFragment))
        }
    }

    /**
     * Sends the group position, not the item index, to the presenter; addItem does the same.
     */
    override fun removeItem(item: MenuItemData, index: Int) {
        presenter?.removeItem(item, position)
    }

    /**
     * Gives the presenter's repo when the requested class is ProCartProvider or a supertype of it,
     * and defers to the base lookup otherwise.
     */
    override fun <T : Any?> get(factoryClass: Class<T>): T? {
        return if (factoryClass.isAssignableFrom(ProCartProvider::class.java)) {
            val res = presenter?.getRepo()
            res as? T
        } else {
            super.get(factoryClass)
        }
    }

    override fun addItem(item: MenuItemData, index: Int) {
        presenter?.addItem(item, position)
    }

    override fun onMenuItemClicked(data: MenuItemData) {
        presenter?.onMenuItemClicked(data)
    }

    override fun onMenuItemDescClicked(data: MenuItemData) {

    }

    override fun onMenuItemDescriptionExpanded(data: MenuItemData) {
        presenter?.onItemEdit(data, position)
    }

    /**
     * Unlike add and remove, this passes both the group position and the item index.
     */
    override fun onMenuItemImageClicked(data: MenuItemData, index: Int, displayOverlay: Boolean) {
        presenter?.updateItemQuantity(position, data, index, displayOverlay)
    }

    override fun onMaxQuantityReached(id: String) {

    }

    override fun onItemViewed(data: MenuItemData) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same "position" key that onViewCreated reads.
        outState.putInt("position", position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

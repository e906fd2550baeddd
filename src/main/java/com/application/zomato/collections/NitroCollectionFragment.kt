/*
 * Shows user collections in a LazyRecyclerStubFragment whose view model is
 * app.collections.UserCollectionsFragment. newInstance fills the arguments bundle, which
 * createViewModel then hands to that view model along with a CollectionNavigator bound to this
 * fragment.
 */
package com.application.zomato.collections

import android.os.Bundle
import android.view.View
import app.collections.CollectionNavigator
import com.application.zomato.tabbed.data.TrackingData
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyRecyclerStubFragment
import com.zomato.ui.lib.utils.rv.ViewModel

class NitroCollectionFragment : LazyRecyclerStubFragment<app.list.item.GenericItemAdapter<app.list.item.Typed>, app.collections.UserCollectionsFragment>() {
    override fun createViewModel(state: ViewModel.State?): app.collections.UserCollectionsFragment {
        return app.collections.UserCollectionsFragment(arguments, CollectionNavigator(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(arguments: Bundle? = null, data: TrackingData? = null): NitroCollectionFragment {
            val nitroCollectionFragment = NitroCollectionFragment()
            (arguments ?: Bundle()).also {
                // Writes into the caller's bundle itself, not a copy, and null data is stored as
                // null under this key.
                it.putParcelable("TRACKING_DATA_BUNDLE_KEY", data)
                nitroCollectionFragment.arguments = it
            }
            return nitroCollectionFragment
        }
    }
}

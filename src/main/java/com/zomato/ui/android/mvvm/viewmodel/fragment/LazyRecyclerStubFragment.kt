/*
 * Binds a recycler view model to a fixed recycler layout once the lazy stub has inflated, after
 * the parent class has created the view model.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.View
import app.ui.binding2.BaseOverlayBinding
import app.list.item.GenericItemAdapter
import app.list.item.Typed
import f.b.b.b.recycler.NitroRecyclerContract
import f.b.b.b.recycler.NitroRecyclerViewModel
import com.zomato.ui.android.R

abstract class LazyRecyclerStubFragment<ADAPTER_TYPE : GenericItemAdapter<Typed>, V : NitroRecyclerViewModel<ADAPTER_TYPE>> :
    LazyViewModelStubFragment<V>() {
    var binding: BaseOverlayBinding? = null

    /**
     * Final, so every subclass shows the same recycler layout inside the stub.
     */
    final override fun getLayoutResourceId(): Int = R.layout.recycler_view_fragment

    final override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Must run first, because the parent creates viewModel here and the line below would
        // otherwise bind null.
        super.onViewInflated(view, savedInstanceState)
        binding = getViewBinding()
        binding?.setViewModel(viewModel as NitroRecyclerContract?)
    }
}

/*
 * Adds a view model that is created when the stub inflates and forwards the start and destroy
 * lifecycle to it.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.View
import com.zomato.ui.lib.utils.rv.ViewModel

abstract class LazyViewModelStubFragment<T : ViewModel> : LazyStubFragment() {

    var viewModel: T? = null

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Created with a null state, so nothing saved is passed in; until this runs, viewModel is
        // null and the onStart and onDestroy forwarding is skipped.
        viewModel = createViewModel(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    abstract fun createViewModel(state: ViewModel.State?): T

}

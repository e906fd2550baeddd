/*
 * Shows the cover photo picker through data binding. The view is inflated, and a
 * CoverPhotosViewModel is built around a CoverPhotoViewModel with this fragment as its refresh
 * listener, then bound to the layout. Once the view exists, the view model's photo, loading,
 * overlay and selection streams are observed, each with an observer that is given this fragment. A
 * refresh callback closes the host activity.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding3.CoverPhotosBinding
import app.user.coverphoto.CoverPhotoViewModel
import app.cover.view.observer.OverlayDataObserver
import app.cover.view.observer.SaveButtonEnabledObserver
import app.cover.view.observer.SaveButtonVisibilityObserver
import com.application.zomato.R
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseFragment

class CoverPhotoFragment : BaseFragment(), CoverPhotosViewModel.RefreshListener {

    private lateinit var viewModel: CoverPhotosViewModel
    private lateinit var binding: CoverPhotosBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cover_photo, container, false)
        viewModel = CoverPhotosViewModel(CoverPhotoViewModel(),this)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.photosData.observe(viewLifecycleOwner, ResourceObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, SaveButtonVisibilityObserver(this))
        viewModel.overlayData.observe(viewLifecycleOwner, OverlayDataObserver(this))
        viewModel.selectionDone.observe(viewLifecycleOwner, SaveButtonEnabledObserver(this))
    }

    override fun onRefresh() {
        activity?.finish()
    }

    // Photo list updates need no handling in the fragment itself
    object ResourceObserver : Observer<Resource<*>> {
        override fun onChanged(resource: Resource<*>?) {
        }
    }

    companion object {
        @JvmStatic
        fun getBinding(fragment: CoverPhotoFragment) = fragment.binding
    }
}

/*
 * Shows the user's profile as a RecyclerView list driven by a lazily built view model.
 * onViewInflated binds the layout and registers observers for the items, confirmation, error,
 * overlay, title and email streams. It then sets up the adapter and finally calls onStart to load
 * the profile. All row delegates forward their clicks to that same view model. Results from the
 * delete and configure screens come back through onActivityResult, which reloads the profile when
 * they succeed.
 */
package com.library.tonguestun.faworderingsdk.user.view

import unnamed.ProfileFragmentObserver as ProfileObserver
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.items.ActionButtonDelegate
import app.list.item.SpacingItemDecoration
import app.orderrating.ui.LayoutListFragmentBinding as FwUserProfileBinding
import app.rv.holders.HorizontalListRenderer
import app.snippets.seperator.SeperatorDelegate
import app.snippets.singletextleftright.SingleTextLeftRightDelegate
import app.ui.rv.snippets.ImageTextType31Delegate
import app.ui.rv.snippets.ImageTextType40Delegate
import app.snippets.imagetext.type47.ImageTextType47Delegate
import app.ui.snippet.imagetext45.ImageTextAdapter
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.user.viewmodel.FwUserProfileViewModelImpl
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import user.profile.api.UserService
import user.profile.confirmation.ProfileScreenView as FwUserProfileViewModel
import user.profile.confirmation.ProfileAnalyticsTracker
import user.profile.confirmation.ProfileItemsMapperImpl
import user.profile.di.UserServiceHolder
import user.profile.view.ChangeEmailObserver
import user.profile.view.ConfirmationDialogShowObserver
import user.profile.view.EventBusObserver
import user.profile.view.ProfileItemsObserver

class FwUserProfileFragment : LazyStubFragment() {
    companion object {
        const val TAG = "FwUserProfileFragment"
        /**
         * Request codes checked in onActivityResult; a result under any other code is passed to
         * the superclass.
         */
        const val REQUEST_CONFIGURE_DELETE = 9002
        const val REQUEST_CONFIGURE_FAW = 9311
    }

    var binding: FwUserProfileBinding? = null
    /**
     * Created on first access, which builds the UserService from FwRetrofitHelper's shared
     * instance; ViewModelProvider keeps the same instance for this fragment across configuration
     * changes.
     */
    val viewModel: FwUserProfileViewModel by lazy {
        ViewModelProvider(
            this,
            FwUserProfileViewModelImpl.ViewModelFactory(
                UserServiceHolder(
                    FwRetrofitHelper.instance.create(
                        UserService::class.java
                    )
                ),
                ProfileItemsMapperImpl(),
                ProfileAnalyticsTracker()
            )
        ).get(FwUserProfileViewModelImpl::class.java)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_list_fragment
    }

    /**
     * Every delegate shares the view model, so clicks from any row go to it;
     * ImageTextType47Delegate appears both inside the horizontal list and as a top-level row.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                SeperatorDelegate(),
                ImageTextType40Delegate(viewModel),
                ImageTextAdapter(viewModel),
                ImageTextType31Delegate(viewModel),
                SingleTextLeftRightDelegate(viewModel),
                HorizontalListRenderer(listOf(ImageTextType47Delegate(viewModel))),
                ActionButtonDelegate(viewModel),
                ImageTextType47Delegate(viewModel)
            )
        )
    }

    /**
     * The profile is loaded again after a successful delete, or after a successful configure only
     * once the account reports as linked; any other result goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful delete always reloads the profile.
        if (requestCode == REQUEST_CONFIGURE_DELETE && resultCode == Activity.RESULT_OK) {
            viewModel.getFawUserProfileInfo()
        } else if (requestCode == REQUEST_CONFIGURE_FAW && resultCode == Activity.RESULT_OK) {
            // A successful configure that leaves the account unlinked triggers no reload.
            if (viewModel.isLinked()) {
                viewModel.getFawUserProfileInfo()
            }
        } else {
            // Also reached when either known request returns a result other than RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding<FwUserProfileBinding>()
        // Needed so LiveData bound in the layout, such as the overlay data, updates with the
        // view's lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setOverlayData(viewModel.observeOverlay())
        viewModel.observeItems().observe(viewLifecycleOwner, ProfileItemsObserver(this))
        viewModel.observeConfirmation()
            .observe(viewLifecycleOwner, ConfirmationDialogShowObserver(this))
        // The same observer class serves the error, title and email streams, told apart by its
        // first argument.
        viewModel.observeError().observe(viewLifecycleOwner, ProfileObserver<Any>(0, this))
        viewModel.observeOverlayAction()
            .observe(viewLifecycleOwner, EventBusObserver)
        viewModel.observeTitle().observe(viewLifecycleOwner, ProfileObserver<Any>(1, this))
        viewModel.observeEmail().observe(viewLifecycleOwner, ProfileObserver<Any>(2, this))
        viewModel.observeChangeEmail().observe(this, ChangeEmailObserver(this))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // The spacing uses the extra and base spacing dimensions, converted to pixels.
        binding?.recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        )
        // The profile loads here, and again after the activity results above.
        viewModel.onStart()
    }
}

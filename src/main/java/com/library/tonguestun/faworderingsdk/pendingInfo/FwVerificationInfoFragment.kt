/*
 * Shows verification info as a list fed by VerificationViewModel through a multi-delegate adapter,
 * and forwards a scanned barcode result to the view model. On inflation the binding gets the view
 * model, its event streams are tied to view-scoped observers, and loadMetaInfo starts the load.
 */
package com.library.tonguestun.faworderingsdk.pendingInfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.gms.vision.barcode.Barcode
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import app.orderrating.ui.FwVerificationInfoFragmentBinding
import app.snippets.seperator.SeperatorDelegate
import app.snippet.twotext.TwoTextRenderer
import app.snippet.imagewithtwotext.ImageWithTwoTextRenderer
import app.ui.actionbutton.ActionButtonDelegate
import app.ui.benefitinfo.BenefitInfoDelegate
import app.verification.ui.DeepLinkObserver
import app.verification.ui.VerificationListObserver
import app.verification.ui.VerificationRepository
import app.verification.ui.VerificationViewModel
import user.profile.api.UserRepositoryImpl
import user.profile.api.UserService
import androidx.lifecycle.ViewModelProvider
import unnamed.FwVerificationObserver

class FwVerificationInfoFragment : LazyStubFragment() {

    /**
     * Built lazily through the factory over a repository chain ending in a Retrofit UserService.
     * ViewModelProvider scopes it to this fragment, so the same instance returns across
     * configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            VerificationViewModel.ViewModelFactory(
                VerificationRepository(
                    UserRepositoryImpl(
                        FwRetrofitHelper.getInstance().create(
                            UserService::class.java
                        )
                    )
                )
            )
        ).get(VerificationViewModel::class.java)
    }

    /**
     * The first read of adapter also creates viewModel, since ActionButtonDelegate receives it.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                SeperatorDelegate(),
                BenefitInfoDelegate(),
                ImageWithTwoTextRenderer(),
                ActionButtonDelegate(viewModel),
                TwoTextRenderer()
            )
        )
    }

    var binding: FwVerificationInfoFragmentBinding? = null

    override fun getLayoutResourceId() = R.layout.fw_verification_info_fragment

    /**
     * Only a successful result with RC_BARCODE_CAPTURE is consumed. The "Barcode" extra's rawValue
     * goes to the view model and may be null if data or the extra is missing. Any other result
     * goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_BARCODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val barcode = data?.getParcelableExtra<Barcode>("Barcode")
            viewModel.verifyUserByQrCodeAndWorkId(barcode?.rawValue)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewInflated(view: View, savedInstance: Bundle?) {
        // The cast lets a null binding through, and the later binding calls use safe calls, so a
        // missing binding skips the wiring but the observers below are still registered.
        binding = getViewBinding() as FwVerificationInfoFragmentBinding?
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.setViewModel(viewModel)
        binding?.recyclerView?.adapter = adapter


        // Observers use viewLifecycleOwner so they detach when the view is destroyed and are not
        // doubled when the view is recreated.
        viewModel.cafeteriaSelectEvent.observe(viewLifecycleOwner, FwVerificationObserver(0, this))
        viewModel.scanQrEvent.observe(viewLifecycleOwner, FwVerificationObserver(1, this))
        viewModel.infoItems.observe(viewLifecycleOwner, VerificationListObserver(this))
        viewModel.deeplinkEvent.observe(viewLifecycleOwner, DeepLinkObserver(this))
        viewModel.loadMetaInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val RC_BARCODE_CAPTURE = 9001
        val TAG = FwVerificationInfoFragment::class.java.simpleName
        fun newInstance() = FwVerificationInfoFragment()
    }
}

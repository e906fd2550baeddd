/*
 * Shows the OTP entry screen and wires it to an OtpViewModel built from its arguments: the phone
 * number goes into an OtpRepository backed by the OTP API, and the verification type is passed to
 * the view model's factory. Once the view is inflated it binds the layout to the view model,
 * focuses the input and toggles the keyboard. It then observes two LiveData streams through
 * ResultObserver: error text becomes a toast, and a submitted value closes the host activity with
 * RESULT_OK.
 */
package com.library.tonguestun.faworderingsdk.otp

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import app.utils.KeyboardHelper
import app.orderrating.ui.OtpEntryBinding as OtpVerificationBinding
import app.otp.OtpRepository
import app.otp.OtpViewModel
import app.otp.network.OtpApi
import app.otp.network.OtpServiceImpl

class OTPVerificationFragment : LazyStubFragment() {
    override fun getLayoutResourceId(): Int = R.layout.fw_otp_verification_fragment

    /**
     * Built on first access in onViewInflated; ViewModelProvider keeps one instance for this
     * fragment across configuration changes, so the factory runs only when none exists yet.
     */
    private val viewModel: OtpViewModel by lazy {
        val verificationType = arguments?.getSerializable(VERIFICATION_TYPE_BUNDLE_KEY) as?
                VerificationType ?: VerificationType.USER_CREATION

        ViewModelProvider(
            this,
            OtpViewModel.OtpViewModelFactory(
                verificationType,
                OtpRepository(
                    arguments?.getString(PHONE_NUMBER_BUNDLE_KEY),
                    OtpServiceImpl(FwRetrofitHelper.instance.create(OtpApi::class.java))
                )
            )
        ).get(OtpViewModel::class.java)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val otpVerificationBinding = getViewBinding<OtpVerificationBinding>()
        otpVerificationBinding?.lifecycleOwner = viewLifecycleOwner
        otpVerificationBinding?.setViewModel(viewModel)

        // Show keyboard
        otpVerificationBinding?.otpInput?.requestTextFocus()
        KeyboardHelper.toggleKeyboard(activity)

        // Each index must match a when branch in ResultObserver; any other number would be
        // silently ignored.
        viewModel.errorText.observe(viewLifecycleOwner, ResultObserver<String>(0, this))
        viewModel.otpSubmittedEvent.observe(viewLifecycleOwner, ResultObserver<String>(1, this))
    }

    companion object {
        internal const val PHONE_NUMBER_BUNDLE_KEY = "PHONE_NUMBER_BUNDLE_KEY"
        internal const val VERIFICATION_TYPE_BUNDLE_KEY = "VERIFICATION_TYPE_BUNDLE_KEY"
    }
}

/*
 * Drives the set-PIN screen. It binds a lazily created SetPinViewModel to the layout and reacts to
 * three LiveData streams. A non-empty error message is shown as a toast. A non-empty phone number
 * starts OTPVerificationActivity with request code 9779 from the host activity. SetPinActivity
 * then sends the OTP and PIN to the repository. Any pinSetSuccess emission finishes the activity.
 * Each time the view is inflated, a page-open analytics event is also recorded.
 */
package com.library.tonguestun.faworderingsdk.pin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import f.b.analytics.FwAnalytics
import f.b.analytics.FwEventProperty
import app.orderrating.ui.SeparatorBaseBinding
import app.pin.api.PinApiManagerImpl
import app.pin.api.PinService
import app.pin.setup.PinState
import app.pin.setup.SetPinViewModel
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.otp.OTPVerificationActivity
import com.library.tonguestun.faworderingsdk.otp.VerificationType
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

class SetPinFragment : LazyStubFragment() {

    /**
     * The factory chain is built only if the provider holds no SetPinViewModel for this fragment.
     * Later calls return the same instance, which SetPinActivity also reads.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this,
            SetPinViewModel.Factory(
                PinState(PinApiManagerImpl(FwRetrofitHelper
                    .create(PinService::class.java))))
        ).get(SetPinViewModel::class.java)
    }

    override fun getLayoutResourceId(): Int  = R.layout.set_pin_fragment

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // If the binding is absent, the layout is not bound to the view model. The observers below
        // are still registered.
        val viewBinding = getViewBinding() as SeparatorBaseBinding?
        viewBinding?.setLifecycleOwner(viewLifecycleOwner)
        viewBinding?.setViewModel(getViewModel())

        getViewModel().errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            /**
             * Called when the data is changed.
             *
             * @param t  The new data
             */
            override fun onChanged(t: String?) {
                // Null or empty messages are skipped, so clearing errorMessage does not show an
                // empty toast.
                t.takeIf { it.isNullOrEmpty().not() }?.run {
                    Toast.makeText(this@SetPinFragment.getContext(), this, Toast.LENGTH_SHORT)
                        .show()
                }
            }

        })

        getViewModel().phoneNumber.observe(viewLifecycleOwner, object : Observer<String?> {
            /**
             * Called when the data is changed.
             *
             * @param t  The new data
             */
            override fun onChanged(t: String?) {
                t.takeIf { it.isNullOrEmpty().not() }?.run {
                    // t cannot be null here, because takeIf has already rejected null and empty
                    // values.
                    val nonNullPhoneNumber = t!!
                    // Every non-empty emission starts another OTP screen.
                    onPhoneReceived(nonNullPhoneNumber)
                }
            }

        })

        getViewModel().pinSetSuccess.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            /**
             * Called when the data is changed.
             *
             * @param t  The new data
             */
            override fun onChanged(t: Boolean?) {
                // The value is not checked. Any emission, including false or null, finishes the
                // host activity.
                this@SetPinFragment.getActivity()?.finish()
            }

        })

        // The page-open event goes to Jumbo (AnalyticsEvent) only, every time the view is inflated.
        FwAnalytics.createEvent(FwEventName.CHANGE_RECHARGE_PIN_PAGE_OPEN).addDefaultProperties(listOf(
            FwEventProperty.commonProperty(),
            FwEventProperty.create(FwEventProperties.E_2_ZWALLET_ACTIVE,
                FwAnalytics.provider?.isLoggedIn() ?: "")
        ))
    }

    private fun onPhoneReceived(nonNullPhoneNumber: String) {
        // The request is started from the activity rather than the fragment. That way the result
        // reaches SetPinActivity.onActivityResult with 9779 unchanged.
        val activity = getActivity()
        val intent = Intent(activity, OTPVerificationActivity::class.java)
        intent.putExtra("PHONE_NUMBER_BUNDLE_KEY", nonNullPhoneNumber)
        intent.putExtra("VERIFICATION_TYPE_BUNDLE_KEY", VerificationType.SET_PIN)
        // 9779 is handled in SetPinActivity.onActivityResult
        activity?.startActivityForResult(intent, 9779)
    }

    /**
     * SetPinActivity calls this too, to reach the PIN, the repository and errorMessage after OTP
     * verification.
     */
    fun getViewModel(): SetPinViewModel = viewModelLazy

    companion object {
        const val DEFAULT_STATE = 0
    }
}

/*
 * Opens a SyroRex confirmation bottom sheet on the OTP fragment whenever a popup model arrives,
 * passing the request id stored in the fragment's arguments, or an empty string when it is
 * missing.
 */
package f.c.a.k0.observers

import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet
import com.application.zomato.phoneverification.view.OTPVerificationFragment

// Observer for the Show Faw Popup liveData
internal class FawPopupObserver<T>(private val fragment: OTPVerificationFragment) :
    androidx.lifecycle.Observer<T> {
    override fun onChanged(t: T) {
        val modelPopupModel: SyroRexModelPopupModel = t as SyroRexModelPopupModel
        fragment.apply {
            // Uses the child fragment manager with the class name as tag, so the sheet belongs to
            // this fragment.
            SyroRexConfirmationBottomSheet.newInstance(
                arguments?.getString("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY")
                    ?: "", modelPopupModel
            )
                .show(
                    childFragmentManager,
                    SyroRexConfirmationBottomSheet::class.java.simpleName
                )
        }
    }
}

/*
 * Hosts SetPinFragment and finishes the PIN setup once OTP verification returns. The OTP screen is
 * started with request code 9779. A successful non-empty OTP result is sent to the repository
 * along with the PIN already held in the fragment's view model.
 */
package com.library.tonguestun.faworderingsdk.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.pin.api.model.SetPasswordRequestBody

class SetPinActivity : ToolbarActivity() {

    /**
     * This field is set in onCreate only on first creation. That is why onActivityResult looks the
     * fragment up by tag again instead of relying on it.
     */
    var pinFragment: SetPinFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pinFragment =
            (supportFragmentManager.findFragmentByTag("SetPinFragment") as? SetPinFragment)

        // 9779 is the request code used when starting the OTP verification screen
        if (requestCode == 9779) {
            // If no fragment is found under the tag, the OTP result is dropped without any
            // message.
            pinFragment?.run {
                val viewModel = getViewModel()

                if (resultCode == Activity.RESULT_OK) {
                    val otpVerificationResult = data?.getStringExtra("OTP_VERIFICATION_RESULT_BUNDLE_KEY")
                    // A RESULT_OK with a missing or empty OTP extra does nothing, and no error
                    // message is set.
                    if (!otpVerificationResult.isNullOrEmpty()) {
                        val setPasswordRequestBody = SetPasswordRequestBody(
                            method = "otp",
                            otp = otpVerificationResult,
                            password = viewModel.pin,
                            type = "pin")
                        viewModel.repository.setPin(setPasswordRequestBody)
                    }
                } else {
                    // Any result other than RESULT_OK, including the user cancelling, shows the
                    // failure message through the fragment's errorMessage.
                    viewModel.errorMessage.value = ResourceHelper.getString(R.string.otp_verification_failed)
                }
            }
        } else {
            // Only request code 9779 is handled here. Every other code goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        setToolbarTitle2((ResourceHelper.getString(R.string.set_your_secret_pin)))
        // On recreation the fragment manager restores the tagged fragment itself. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            pinFragment = supportFragmentManager.findFragmentByTag("SetPinFragment") as? SetPinFragment ?: SetPinFragment()
            pinFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.root, it, "SetPinFragment")
                    .commit()
            }
        }
    }

    companion object {
    }

}

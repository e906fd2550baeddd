/*
 * Routes LiveData values from OTPVerificationFragment by index: 0 shows non-empty text as a short
 * toast, and 1 returns a non-null string to the host activity as RESULT_OK and finishes it.
 */
package com.library.tonguestun.faworderingsdk.otp

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer

internal class ResultObserver<T>(
    private val index: Int,
    private val fragment: OTPVerificationFragment
) : Observer<T> {
    /**
     * Both branches cast t to String, so T must be String in practice.
     */
    override fun onChanged(t: T) {
        when (index) {
            0 -> {
                val text = t as String?
                if (!TextUtils.isEmpty(text)) {
                    Toast.makeText(fragment.context, text, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                t?.let {
                    val result = Intent()
                    result.putExtra(OTPVerificationActivity.OTP_VERIFICATION_RESULT_BUNDLE_KEY, it as String)
                    fragment.activity?.setResult(Activity.RESULT_OK, result)
                    fragment.activity?.finish()
                }
            }
        }
    }
}

/*
 * Runs the native OTP step of a card payment. onCreate reads the init_bundle extra, shows its
 * title, bank logo, message, amount and footer, and wires submit and resend. submit sends the
 * typed OTP for the track id and finishes the page whenever the server answers, with the outcome
 * in payment_status. resend asks for a new OTP and only shows toasts.
 */
package payments.zomato.paymentkit.cylelor.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.otp.model.ResendOtpResponse
import app.payments.methods.network.PaymentApi
import app.ui.view.utils.bindText
import app.ui.view.utils.loadImage
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.verification.api.PaymentOtpApi
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentBaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The native OTP page of a card payment: the bank's message and logo, a field for the OTP that the
 * bank sent, submit and resend. The caller's "init_bundle" names the transaction ("track_id") and
 * the texts; the result carries "payment_status" and the server's "message".
 */
class CyleLorActivity : PaymentBaseActivity() {

    /**
     * This stays empty when the bundle has no track id, and submit and resend then send the empty
     * value.
     */
    private var trackId: String = ""
    private lateinit var otpInput: EditText
    private lateinit var submitButton: Button
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_native_otp)
        // A missing bundle is treated as empty, so every lookup returns null and the defaults
        // apply.
        val data = intent.getBundleExtra("init_bundle") ?: Bundle()
        trackId = data.getString("track_id") ?: ""
        setToolbarTitle(data.getString("title") ?: getString(R.string.title_otp_verification))

        loadImage(findViewById<ImageView>(R.id.native_otp_bank_logo), data.getString("native_otp_bank_logo"))
        bindText(findViewById<TextView>(R.id.native_otp_message), data.getString("native_otp_message"))
        bindText(findViewById<TextView>(R.id.native_otp_amount), data.getString("amount"))
        bindText(findViewById<TextView>(R.id.native_otp_footer), data.getString("native_otp_footer"))
        otpInput = findViewById(R.id.native_otp_input)
        submitButton = findViewById(R.id.native_otp_submit)
        progress = findViewById(R.id.native_otp_progress)
        submitButton.setOnClickListener { submit() }
        findViewById<Button>(R.id.native_otp_resend).setOnClickListener { resend() }
    }

    private fun showLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        // Only submit is locked, so resend can still be tapped while a submit runs.
        submitButton.isEnabled = !loading
    }

    private fun submit() {
        val otp = otpInput.text?.toString()?.trim().orEmpty()
        // Only emptiness is checked here, and length and digits are left to the server.
        if (otp.isEmpty()) {
            otpInput.error = getString(R.string.wrong_otp)
            return
        }
        showLoading(true)
        RetrofitHelper.createService(PaymentOtpApi::class.java).completePaymentOtp(trackId, otp)
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    showLoading(false)
                    // Any HTTP reply finishes the page. A 2xx reply sends status true with no
                    // message. Other codes send false with the HTTP status message, not a field
                    // from the body.
                    finishWithStatus(response.isSuccessful, if (response.isSuccessful) null else response.message())
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    showLoading(false)
                    // A network failure keeps the page open with submit enabled again, and nothing
                    // is returned to the caller.
                    Toast.makeText(this@CyleLorActivity, R.string.error_otp_verification, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun resend() {
        val body = FormBody.Builder().add("track_id", trackId).build()
        RetrofitHelper.createService(PaymentApi::class.java).resendCyleLor(body)
            .enqueue(object : Callback<ResendOtpResponse> {
                override fun onResponse(call: Call<ResendOtpResponse>, response: Response<ResendOtpResponse>) {
                    val message = response.body()?.message
                    // A successful reply without a message stays silent. Only non-2xx replies and
                    // network failures show the resend error.
                    if (response.isSuccessful && !message.isNullOrEmpty()) {
                        Toast.makeText(this@CyleLorActivity, message, Toast.LENGTH_SHORT).show()
                    } else if (!response.isSuccessful) {
                        Toast.makeText(this@CyleLorActivity, R.string.error_otp_resend, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResendOtpResponse>, t: Throwable) {
                    Toast.makeText(this@CyleLorActivity, R.string.error_otp_resend, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun finishWithStatus(status: Boolean, message: String?) {
        // The result code is RESULT_OK even for a rejected OTP, so callers have to read
        // payment_status to learn the outcome.
        setResult(RESULT_OK, Intent().putExtra("payment_status", status).putExtra("message", message))
        finish()
    }
}

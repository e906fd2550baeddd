/*
 * Submit handler that reads the typed VPA, turns loading on and posts the VPA as a form field to
 * the payment API. The callback writes the reply into the view model's repository.
 */
package app.velsaren.addvpa.view

import android.view.View
import app.payments.methods.network.PaymentApi
import app.velsaren.addvpa.repository.AddVPARepositoryCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.payments.upicollect.View.AddVPAActivity
import okhttp3.FormBody
import java.util.Locale

class SubmitClickListener(private val activity: AddVPAActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a view model the click does nothing and no request is sent.
        activity.viewModel?.let {
            val vpa = activity.vpaTextField?.text.toString()
            it.loading.value = true
            val repository = it.repository
            RetrofitHelper.createService(PaymentApi::class.java)
                .saveUserVpa(FormBody.Builder().apply {
                    // Lowercased with the root locale before it is sent.
                    add("vpa", vpa.lowercase(Locale.ROOT))
                }.build())
                .enqueue(AddVPARepositoryCallback(repository))
        }
    }
}

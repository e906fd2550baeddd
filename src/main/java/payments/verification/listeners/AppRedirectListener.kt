/*
 * Reacts to redirect data by opening an external app through an ACTION_VIEW intent for the given
 * URI, pinned to a package when one is named and carrying a payload extra, started for a result
 * with the supplied request code. A success event is recorded only when the launch call returns
 * without throwing, tagged with the track_id extra of the hosting activity's intent.
 */
package payments.verification.listeners

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import common.core.payments.helpers.trackEvent
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.utility.datakitutils.response.PackageIntentData

class AppRedirectListener<T : Any?>(private val activity: PaymentsActivity) : Observer<T> {
    override fun onChanged(result: T) {
        val packageIntentData = result as PackageIntentData?
        var redirectionSuccessFul = false
        try {
            // A null result or empty URI skips the launch, so no event is tracked.
            if (packageIntentData != null &&
                    !TextUtils.isEmpty(packageIntentData.getUri())) {
                val uri = Uri.parse(packageIntentData.getUri())
                val gpayIntent = Intent(Intent.ACTION_VIEW, uri)
                // Without a package name the system may resolve any handler of the URI, and the
                // payload is not attached.
                if (!TextUtils.isEmpty(packageIntentData.getPackageName())) {
                    gpayIntent.setPackage(packageIntentData.getPackageName())
                    val data: Any? = packageIntentData.getPayload()
                    if (data is String && !data.isBlank()) gpayIntent.putExtra("data", data)
                }
                // Any exception here, such as no app able to handle the intent, is caught below
                // and leaves the flag false.
                activity.startActivityForResult(gpayIntent, packageIntentData.getRequestCode())
                redirectionSuccessFul = true
            }
        } catch (exception: Exception) {
            // do nothing
        }
        if (redirectionSuccessFul) {
            val intent = activity.getIntent()
            val bundle = intent.extras

            var trackId: String? = null

            if(bundle!=null)
            trackId = bundle.getString("track_id")

            // trackId stays null when the activity was started without extras or without track_id.
            trackEvent("SDKUPIAppRedirectionSuccess", trackId)
        }
    }
}
